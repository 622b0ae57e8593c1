/*
 * Holds one book id, taken from the constructor's single argument.
 */
package ir.zennetro.mybook.taghchecore.events;

public class BookDownloadedEvent {
    public int bookId;

    public BookDownloadedEvent(int id) {
        this.bookId = id;
    }
}

/*
 * Holds the book id given at construction, readable directly or through the getter.
 */
package ir.zennetro.mybook.taghchecore.events;

public class AudioBookDownloadsStartedEvent {
    public int bookId;

    public AudioBookDownloadsStartedEvent(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }
}

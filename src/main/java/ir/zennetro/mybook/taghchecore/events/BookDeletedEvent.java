/*
 * Pairs a book id with a permanent flag, both set by the constructor and read from public fields.
 */
package ir.zennetro.mybook.taghchecore.events;

public class BookDeletedEvent {
    public int bookId;
    public boolean permanent;

    public BookDeletedEvent(int id, boolean permanent) {
        this.bookId = id;
        this.permanent = permanent;
    }
}

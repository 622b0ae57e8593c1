/*
 * Pairs a book id with a refreshed flag, both assigned in the constructor and read as public
 * fields.
 */
package ir.zennetro.mybook.taghchecore.events;

public class BookInfoUpdateEvent {
    public int bookId;
    public boolean refreshed;

    public BookInfoUpdateEvent(int id, boolean refreshed) {
        this.bookId = id;
        this.refreshed = refreshed;
    }
}

/*
 * Carries a book id with enabled and notify flags; the two constructors differ only in whether
 * notify is passed in or defaults to true.
 */
package ir.zennetro.mybook.taghchecore.events;

public class BookStateChangedEvent {
    public int bookId;
    public boolean enabled;
    public boolean notify;

    public BookStateChangedEvent(int bookId, boolean enabled) {
        this.bookId = bookId;
        this.enabled = enabled;
        this.notify = true;
    }

    public BookStateChangedEvent(int bookId, boolean enabled, boolean notify) {
        this.bookId = bookId;
        this.enabled = enabled;
        this.notify = notify;
    }
}

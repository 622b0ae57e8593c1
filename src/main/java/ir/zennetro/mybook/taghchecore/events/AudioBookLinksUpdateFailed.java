/*
 * Holds a book id that no constructor sets, so it stays zero unless callers assign the field.
 */
package ir.zennetro.mybook.taghchecore.events;

public class AudioBookLinksUpdateFailed {
    public int bookId;

    public AudioBookLinksUpdateFailed() {
    }

    public int getBookId() {
        return bookId;
    }
}

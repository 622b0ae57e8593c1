/*
 * Stores one book id, passed in by the constructor and returned unchanged by the getter.
 */
package ir.zennetro.mybook.taghchecore.events;

public class AudioBookDownloadsRemoved {
    public int bookId;
    public AudioBookDownloadsRemoved(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }
}

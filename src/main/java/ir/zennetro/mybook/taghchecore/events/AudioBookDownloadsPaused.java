/*
 * Carries a single book id, set at construction and exposed both as a public field and by a
 * getter.
 */
package ir.zennetro.mybook.taghchecore.events;

public class AudioBookDownloadsPaused {
    public int bookId;

    public AudioBookDownloadsPaused(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }
}

/*
 * Holds one book id, given to the constructor and readable through the public field or getter.
 */
package ir.zennetro.mybook.taghchecore.events;

public class AudioBookAddedToLibraryEvent {
    public int bookId;

    public AudioBookAddedToLibraryEvent(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }
}

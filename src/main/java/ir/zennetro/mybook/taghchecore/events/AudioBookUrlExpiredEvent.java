/*
 * Carries a single BookWrapper reference, assigned in the constructor and returned as is by the
 * getter.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class AudioBookUrlExpiredEvent {
    public BookWrapper book;

    public AudioBookUrlExpiredEvent(BookWrapper book) {
        this.book = book;
    }

    public BookWrapper getBook() {
        return book;
    }
}

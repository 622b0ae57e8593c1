/*
 * Holds one BookWrapper reference passed to the constructor, readable through the public field or
 * the getter.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class AudioBookLinksUpdatedEvent {
    public BookWrapper book;

    public AudioBookLinksUpdatedEvent(BookWrapper book) {
        this.book = book;
    }

    public BookWrapper getBook() {
        return book;
    }
}

/*
 * When run, posts an AudioBookLinksUpdatedEvent built from the stored book to the default
 * EventBus, so any subscriber registered there receives it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;

public class AudioBookLinksEventRunnable implements Runnable {

    public final BookWrapper book;

    public AudioBookLinksEventRunnable(BookManager host, BookWrapper book) {
        this.book = book;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new AudioBookLinksUpdatedEvent(book));
    }
}

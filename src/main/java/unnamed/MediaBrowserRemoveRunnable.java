/*
 * When run, takes the record's b, casts it to MediaBrowserServiceCompat.l, and removes the key
 * returned by its a() from the enclosing service's c.
 */
package unnamed;

import android.support.v4.media.MediaBrowserServiceCompat;

public class MediaBrowserRemoveRunnable implements Runnable {
    public final MediaBrowserServiceCompat.b connectionRecord;

    public MediaBrowserRemoveRunnable(MediaBrowserServiceCompat.b connectionRecord) {
        this.connectionRecord = connectionRecord;
    }

    public void run() {
        MediaBrowserServiceCompat.b b = this.connectionRecord;
        b.this$0.c.remove(((MediaBrowserServiceCompat.l) b.b).a());
    }
}

/*
 * Runnable that takes the binder from the callbacks, removes the entry keyed by that binder from
 * the outer service's collection c, and, if an entry was there, unlinks it as a death recipient
 * from its own binder so no death notice reaches a removed connection.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;

public class BrowserServiceDisconnectTask implements Runnable {
    public final MediaBrowserServiceCompat.j mBrowser;
    public final MediaBrowserServiceCompat.k mCallbacks;

    public BrowserServiceDisconnectTask(MediaBrowserServiceCompat.j binderImpl, MediaBrowserServiceCompat.k callbacks) {
        this.mBrowser = binderImpl;
        this.mCallbacks = callbacks;
    }

    @Override
    public void run() {
        IBinder binder = ((MediaBrowserServiceCompat.l) this.mCallbacks).a();
        MediaBrowserServiceCompat.b connection = this.mBrowser.this$0.c
                .remove(binder);
        if (connection != null) {
            ((MediaBrowserServiceCompat.l) connection.b).a().unlinkToDeath(connection, 0);
        }
    }
}

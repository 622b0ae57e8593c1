/*
 * Runnable that handles a service disconnect for the MediaBrowserCompat connection object it
 * holds. When MediaBrowserCompat.a is true, it builds a description of the event and calls a() on
 * the connection's outer object. The state reset that follows runs only if the connection's check
 * for "onServiceDisconnected" returns true.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;

public class ServiceDisconnectedRunnable implements Runnable {

    public final ComponentName name;

    public final MediaBrowserCompat.g.a connection;

    public ServiceDisconnectedRunnable(MediaBrowserCompat.g.a connection, ComponentName componentName) {
        this.connection = connection;
        this.name = componentName;
    }

    @Override
    public void run() {
        if (MediaBrowserCompat.a) {
            StringBuilder message = StringUtils.builder("MediaServiceConnection.onServiceDisconnected name=");
            message.append((Object) this.name);
            message.append(" this=");
            message.append(this);
            message.append(" mServiceConnection=");
            message.append(this.connection.this$0.h);
            message.toString();
            this.connection.this$0.a();
        }
        // When this check fails, the run does nothing more.
        if (this.connection.a("onServiceDisconnected")) {
            MediaBrowserCompat.g browser = this.connection.this$0;
            // Clears fields i and j, passes null to e.a, sets g to 4 and then calls c.c(), in that
            // order.
            browser.i = null;
            browser.j = null;
            browser.e.a(null);
            MediaBrowserCompat.g browser2 = this.connection.this$0;
            browser2.g = 4;
            browser2.c.c();
        }
    }
}

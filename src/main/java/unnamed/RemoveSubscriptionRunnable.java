/*
 * Runnable that reads a value from the service's outer instance, via c.get keyed by the callback's
 * a() result. When that value is non-null, it passes the subscription id, the value and the
 * callback token to a(...) on the same instance.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;

public class RemoveSubscriptionRunnable implements Runnable {
    public final MediaBrowserServiceCompat.k callback;
    public final IBinder callbackToken;
    public final MediaBrowserServiceCompat.j service;
    public final String subscriptionId;

    public RemoveSubscriptionRunnable(MediaBrowserServiceCompat.j service, MediaBrowserServiceCompat.k callback, String subscriptionId, IBinder callbackToken) {
        this.service = service;
        this.callback = callback;
        this.subscriptionId = subscriptionId;
        this.callbackToken = callbackToken;
    }

    @Override
    public void run() {
        MediaBrowserServiceCompat.b connection = this.service.this$0.c.get(((MediaBrowserServiceCompat.l) this.callback).a());
        if (connection == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("removeSubscription for callback that isn't registered id=");
            stringBuilder.append(this.subscriptionId);
            stringBuilder.toString();
        } else if (!this.service.this$0.a(this.subscriptionId, connection, this.callbackToken)) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("removeSubscription called for ");
            stringBuilder2.append(this.subscriptionId);
            stringBuilder2.append(" which is not subscribed");
            stringBuilder2.toString();
        }
    }
}

/*
 * Carries out a client's custom action for MediaBrowserServiceCompat: it finds the client's
 * connection record by the binder of its callbacks and, if found, lets the service perform the
 * action with the given extras and result receiver.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;

public class SendCustomActionRunnable implements Runnable {
    public final MediaBrowserServiceCompat.ServiceBinderImpl connection;
    public final MediaBrowserServiceCompat.ServiceCallbacks callback;
    public final String action;
    public final Bundle extras;
    public final ResultReceiver resultReceiver;

    public SendCustomActionRunnable(MediaBrowserServiceCompat.ServiceBinderImpl connection, MediaBrowserServiceCompat.ServiceCallbacks callback, String action, Bundle extras, ResultReceiver resultReceiver) {
        this.connection = connection;
        this.callback = callback;
        this.action = action;
        this.extras = extras;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void run() {
        // The callbacks must be a ServiceCallbacksCompat; its binder is the key looked up in
        // mConnections.
        IBinder b = ((MediaBrowserServiceCompat.ServiceCallbacksCompat) callback).asBinder();
        MediaBrowserServiceCompat.ConnectionRecord connectionRecord = connection.this$0.mConnections.get(b);
        // An unregistered client gets no call to performCustomAction and so no result through its
        // receiver from here.
        if (connectionRecord == null) {
            StringUtils.newBuilder("sendCustomAction for callback that isn't registered action=").append(action).append(", extras=").append(extras).toString();
            return;
        }
        connection.this$0.performCustomAction(action, extras, connectionRecord, resultReceiver);
    }
}

/*
 * Wraps a call that passes the given subscription info to PreferenceStore2 for the held context,
 * so the call can be posted or run later.
 */
package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.response.SubscriptionInfo;

public final class SubscriptionSaveRunnable implements Runnable {
    public final Context context;

    public final SubscriptionInfo info;

    public SubscriptionSaveRunnable(Context context, SubscriptionInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        PreferenceStore2.getInstance(context).applySubscriptionInfo(info);
    }
}

package ir.zennetro.presentation.googleAnalytic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.zennetro.mybook.R;
import unnamed.DialogHelper;

/**
 * Receives the delete intent of a store notification and reports the dismissal as an analytics
 * event; the event label is the notification title.
 */
public class AnalyticNotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_DISMISS = "ir.zennetro.mybook.TG_NOTIFICATION_ACTION_DISMISS";
    public static final String EXTRA_DISMISS = "ir.zennetro.mybook.TG_NOTIFICATION_EXTRA_DISMISS";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_DISMISS.equals(intent.getAction()))
            return;
        String title = intent.getStringExtra(EXTRA_DISMISS);
        // Same category as the "received" event sent when the notification is shown.
        DialogHelper.getInstance(context).sendEvent(context.getResources().getString(R.string.notif),
                context.getResources().getString(R.string.notif_dismissed),
                title);
    }
}

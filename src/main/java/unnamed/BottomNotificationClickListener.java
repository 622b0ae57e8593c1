/*
 * On a click, fetches the notification's listener and, when one is set, handles it as a
 * BottomNotificationListener. It resets the owning PlayerView to speed 1, refreshes its time
 * display, then opens the player through the owner's activity.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.audioBook.BottomNotification;

public class BottomNotificationClickListener implements View.OnClickListener {
    public final BottomNotification notificationData;

    public BottomNotificationClickListener(BottomNotification notificationData) {
        this.notificationData = notificationData;
    }

    @Override
    public void onClick(View v) {
        BottomNotification.Listener listener = BottomNotification.getListener(notificationData);
        if (listener != null){
            BottomNotification.Listener localListener = BottomNotification.getListener(notificationData);
            BottomNotification.getBookFile(notificationData);
            // The cast throws ClassCastException if the listener is any other implementation.
            PlayerView.setSpeed(((BottomNotificationListener)localListener).owner, 1f);
            PlayerView.refreshTimeDisplay(((BottomNotificationListener)localListener).owner);
            ((BottomNotificationListener)localListener).owner.activity.openPlayer();
        }
    }
}

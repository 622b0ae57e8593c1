package unnamed;

import android.view.View;

import ir.zennetro.mybook.audioBook.BottomNotification;

/**
 * Play/pause button of the player's bottom bar; does nothing until the player has set its
 * listener on the bar.
 */
public class BottomPlayPauseClickListener implements View.OnClickListener {
    public final BottomNotification notification;

    public BottomPlayPauseClickListener(BottomNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        BottomNotification.Listener listener = BottomNotification.getListener(notification);
        if (listener instanceof BottomNotificationListener) {
            ((BottomNotificationListener) listener).owner.service.togglePlayPause();
        }
    }
}

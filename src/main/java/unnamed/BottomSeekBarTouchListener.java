package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.mybook.audioBook.BottomNotification;

/**
 * The bottom bar's seek bar only shows the position: every touch is consumed so it cannot be
 * dragged.
 */
public class BottomSeekBarTouchListener implements View.OnTouchListener {
    public final BottomNotification notification;

    public BottomSeekBarTouchListener(BottomNotification notification) {
        this.notification = notification;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

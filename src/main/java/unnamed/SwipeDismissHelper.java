/*
 * Sets up a SwipeDismissBehavior and ties touches on its child to the tracker's timeout in
 * MessageQueue. A press inside the child pauses the timeout, and release or cancel restores it.
 * The MessageQueue singleton is created lazily at either point. Only SwipeableLayout views count
 * as swipeable.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDismissHelper {
    public MessageQueue.Callback tracker;

    public SwipeDismissHelper(SwipeDismissBehavior<?> behavior) {
        behavior.b(0.1f);
        behavior.a(0.6f);
        behavior.a(0);
    }

    public boolean isSwipeable(View view) {
        return view instanceof SwipeableLayout;
    }

    public void onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            // Action 0 is ACTION_DOWN; the timeout is paused only when parent.a returns true for
            // the child and the touch coordinates.
            case 0:
                if (parent.a(child, (int) event.getX(), (int) event.getY())) {
                    if (MessageQueue.instance == null) {
                        MessageQueue.instance = new MessageQueue();
                    }
                    MessageQueue.instance.pauseTimeout(this.tracker);
                    return;
                }
                return;
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so the timeout is restored however
            // the gesture ends, even when the press missed the child.
            case 1:
            case 3:
                if (MessageQueue.instance == null) {
                    MessageQueue.instance = new MessageQueue();
                }
                MessageQueue.instance.restoreTimeout(this.tracker);
                return;
            default:
                return;
        }
    }
}

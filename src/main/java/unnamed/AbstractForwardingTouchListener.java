/*
 * Watches touches on a view and, once a drag leaves the view's bounds, hands the rest of the
 * gesture to the list inside a popup. onTouch switches between two modes held in the forwarding
 * field. Before forwarding, onTouchForwarded posts two delayed runnables on ACTION_DOWN and checks
 * each move against the view bounds. After forwarding starts, forwardTouchEvent moves each event
 * into the list's coordinates and passes it on until UP or CANCEL. Subclasses supply the popup
 * through getPopup and show it in onForwardingStarted, and detaching from the window resets the
 * mode and pointer id.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class AbstractForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    // Default values based on ViewConfiguration.

    public final int[] locationBuffer = new int[2];
    public final View view;
    public final int tapTimeout;
    public final int longPressTimeout;

    public final float touchSlop;
    public Runnable disallowRunnable;
    public Runnable longPressRunnable;

    /**
     * True while events go to the popup list; onTouch and LongPressRunnable set it, and detaching
     * clears it.
     */
    public boolean forwarding;
    /**
     * Pointer id captured on ACTION_DOWN; it is used to find the same pointer in later moves and
     * is handed to the list with each forwarded event.
     */
    public int activePointerId;

    public AbstractForwardingTouchListener(View view) {
        this.view = view;
        // LongPressRunnable returns without starting forwarding while the view is long-clickable,
        // so with this flag set the long-press path only acts if the flag is cleared later.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        // The long-press delay is the mean of the tap and long-press timeouts; for example,
        // timeouts of 100 ms and 500 ms give 300 ms.
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Use a combination of the tap timeout and long-press timeout.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * The null checks cover calls made before the first ACTION_DOWN has created the runnables.
     */
    public final void cancelPendingRunnables() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }

        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    public abstract ChooserPopup getPopup();

    public abstract boolean onForwardingStarted();

    /**
     * Always returns true, so in onTouch the term !dismissPopup() is always false and forwarding
     * ends whenever the list stops taking events.
     */
    public boolean dismissPopup() {
        ChooserPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean forwarding = this.forwarding;
        final boolean wasForwarding;
        if (forwarding) {
            // Because of short-circuiting, the popup is dismissed only when forwardTouchEvent
            // returns false, that is when the list is gone or the gesture has ended.
            wasForwarding = forwardTouchEvent(event) || !dismissPopup();
        } else {
            // onForwardingStarted runs only after a move has left the view, and forwarding begins
            // only if the subclass agrees.
            wasForwarding = onTouchForwarded(event) && onForwardingStarted();

            if (wasForwarding) {
                // Make sure we cancel any ongoing touch events.
                final long now = SystemClock.uptimeMillis();
                // A synthetic cancel ends the view's own pressed or click handling before the
                // gesture moves to the popup.
                final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(e);
                e.recycle();
            }
        }

        this.forwarding = wasForwarding;
        // The old value keeps the event that ends forwarding consumed too, so a final UP does not
        // reach the view as a click.
        return wasForwarding || forwarding;
    }

    /**
     * Returns true only for an ACTION_MOVE of the tracked pointer outside the view plus slop;
     * DOWN, UP, CANCEL and disabled views all give false.
     */
    private boolean onTouchForwarded(MotionEvent event) {
        final View view = this.view;
        boolean handled = false;

        if (!view.isEnabled()) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                if (disallowRunnable == null) {
                    disallowRunnable = new DisallowInterceptRunnable();
                }
                // After the tap timeout the parent is asked not to intercept, so a scrolling
                // container does not take over a held press.
                view.postDelayed(disallowRunnable, tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                view.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex gives -1 when the tracked pointer is absent from this event,
                // and such moves are ignored.
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);
                    // Has the pointer moved outside of the view?
                    if (!pointInView(x, y, touchSlop)) {
                        cancelPendingRunnables();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        handled = true;
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelPendingRunnables();
                break;
        }

        return handled;
    }

    /**
     * Takes local coordinates with a slop margin on each side; with width 100 and slop 8, x from
     * -8 up to but not including 108 counts as inside.
     */
    protected boolean pointInView(float localX, float localY, float slop) {
        return localX >= -slop && localY >= -slop
                && localX < (view.getRight() - view.getLeft() + slop)
                && localY < (view.getBottom() - view.getTop() + slop);
    }

    /**
     * Returns false when the popup or its list is not showing, which ends forwarding in onTouch.
     */
    private boolean forwardTouchEvent(MotionEvent event) {
        final View view = this.view;

        final ChooserPopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        final ForwardingListView listView = (ForwardingListView) popup.getListView();
        if (listView == null || !listView.isShown()) {
            return false;
        }

        // Convert the event from this view's coordinates to the list's coordinates.
        final MotionEvent dstEvent = MotionEvent.obtainNoHistory(event);
        final int[] location = locationBuffer;
        // Adding the view's screen offset and subtracting the list's converts the coordinates; a
        // view at (10,200), a list at (0,50) and a touch at (5,5) give (15,155).
        view.getLocationOnScreen(location);
        dstEvent.offsetLocation(location[0], location[1]);
        listView.getLocationOnScreen(location);
        dstEvent.offsetLocation(-location[0], -location[1]);

        final boolean handled = listView.onForwardedEvent(dstEvent, activePointerId);
        dstEvent.recycle();

        final int action = event.getActionMasked();
        // UP and CANCEL end the gesture, so forwarding stops after them even when the list handled
        // the event.
        final boolean keepForwarding = action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL;

        return handled && keepForwarding;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Make sure we reset to the correct state!
        forwarding = false;
        // The pointer id is reset so that a later gesture does not match a stale pointer.
        activePointerId = android.view.MotionEvent.INVALID_POINTER_ID;
        if (disallowRunnable != null) {
            view.removeCallbacks(disallowRunnable);
        }
    }

    /**
     * Posted one tap timeout after ACTION_DOWN; the parent check covers a view that has lost its
     * parent by then.
     */
    private class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Posted on ACTION_DOWN; if the subclass starts forwarding, it cancels the view's own touch
     * handling and sets forwarding so that the next events go to the list.
     */
    private class LongPressRunnable implements Runnable {
        public void run() {
            cancelPendingRunnables();

            final View view = AbstractForwardingTouchListener.this.view;
            if (!view.isEnabled() || view.isLongClickable()) {
                // Ignore long-press if the view is disabled or has its own
                // handler.
                return;
            }

            if (onForwardingStarted()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);

                final long now = SystemClock.uptimeMillis();
                final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(e);
                e.recycle();
                forwarding = true;
            }
        }
    }
}

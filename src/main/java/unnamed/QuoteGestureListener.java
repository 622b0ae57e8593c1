/*
 * Maps gestures on a quote row to the holder's actions: a double tap runs pendingRunnable and a
 * confirmed single tap runs deleteRunnable. Each returns false when its runnable is null.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class QuoteGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final QuoteViewHolder holder;

    public QuoteGestureListener(QuoteViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true only when an action exists means the touch is claimed only for rows that
        // can react.
        return holder.pendingRunnable != null || holder.deleteRunnable != null;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (holder.pendingRunnable == null) {
            return false;
        } else {
            holder.pendingRunnable.run();
            return true;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (holder.deleteRunnable == null) {
            return false;
        } else {
            holder.deleteRunnable.run();
            return true;
        }
    }
}

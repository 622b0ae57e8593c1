package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

/**
 * Gestures on a comment's text: a double tap runs the holder's postRunnable (the like action).
 */
public class CommentGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CommentViewHolder holder;

    public CommentGestureListener(CommentViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The gesture is claimed only when there is an action to run, so plain rows let the
        // touch through.
        return holder.postRunnable != null;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (holder.postRunnable == null) {
            return false;
        }
        holder.postRunnable.run();
        return true;
    }
}

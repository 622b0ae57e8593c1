package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

/**
 * Passes touches on a comment's text to the holder's gesture detector.
 */
public class CommentTouchListener implements View.OnTouchListener {
    public final CommentViewHolder holder;

    public CommentTouchListener(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector result decides whether the touch is consumed.
        return holder.gestureDetector.onTouchEvent(motionEvent);
    }
}

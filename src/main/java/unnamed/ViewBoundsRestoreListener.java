package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

/**
 * Animator listener that puts back a view's clip bounds and frame when an animation finishes
 * normally.
 */
public class ViewBoundsRestoreListener extends AnimatorListenerAdapter {
    public final Rect rect;
    public final View view;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    /**
     * Set on cancel; Animator calls onAnimationEnd after onAnimationCancel, so this flag keeps a
     * cancelled run from restoring the bounds.
     */
    public boolean cancelled;

    public ViewBoundsRestoreListener(TransitionHost boundsBackUpTransition, View view, Rect rect, int left, int top, int right, int bottom) {
        super();
        this.view = view;
        this.rect = rect;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            // Sets the clip to the stored rect, then the frame to the stored left, top, right and
            // bottom.
            ViewCompatUtils.setClipBounds(this.view, this.rect);
            ViewUtils2.setLeftTopRightBottom(this.view, this.left, this.top, this.right, this.bottom);
        }
    }

}

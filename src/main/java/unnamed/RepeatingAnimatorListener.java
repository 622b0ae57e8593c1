/*
 * Each time the tooltip drawable's animator ends, restarts it with no start delay. This happens
 * only while the listener has never been cancelled, the drawable is visible and its frame is below
 * the frame count.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RepeatingAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final TooltipDrawable owner;

    public RepeatingAnimatorListener(TooltipDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Nothing here resets this flag, so one cancel stops all later restarts by this listener.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && owner.isVisible() && TooltipDrawable.getFrame(owner) < TooltipDrawable.getFrameCount(owner)) {
            TooltipDrawable.getAnimator(owner).setStartDelay(0);
            TooltipDrawable.getAnimator(owner).start();
        }
    }
}

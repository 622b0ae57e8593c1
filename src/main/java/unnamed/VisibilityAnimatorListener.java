/*
 * Shows an animated view when its animation starts and, unless the animation was cancelled, resets
 * it and applies its target state at the end.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class VisibilityAnimatorListener implements Animator.AnimatorListener {

    /**
     * Set by onAnimationCancel, which Animator calls before onAnimationEnd, so a cancelled run
     * skips applying the target state.
     */
    public boolean cancelled;
    public final AnimatedViewContainer.AnimatedView holder;

    public VisibilityAnimatorListener(AnimatedViewContainer.AnimatedView animatedView) {
        holder = animatedView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        holder.setVisibility(View.VISIBLE);
        // Cleared on each start so an earlier cancel does not affect the next run.
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(!cancelled) {
            // The animation is reset before the target state is applied.
            AnimatedViewContainer.AnimatedView.resetAnimation(holder);
            holder.applyState(AnimatedViewContainer.AnimatedView.getTargetState(holder));
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

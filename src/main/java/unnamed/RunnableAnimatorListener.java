/*
 * Animator listener for the essay list. It runs an optional action as the animation starts and,
 * when the animation ends, resets the list view to fill its parent in both directions.
 */
package unnamed;

import android.animation.Animator;
import android.widget.FrameLayout;

public class RunnableAnimatorListener implements Animator.AnimatorListener {
    public final EssayListFragment fragment;
    // Optional callback run when the animation starts (nullable)
    public final Runnable action;

    public RunnableAnimatorListener(EssayListFragment essayListFragment, Runnable runnable) {
        this.fragment = essayListFragment;
        this.action = runnable;
    }

    /**
     * Cancel needs no work of its own, because Animator calls onAnimationEnd after a cancel, which
     * still resets the layout params.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // restore full-size layout params once the animation ends
        EssayListFragment.getListView(this.fragment).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.action != null) {
            this.action.run();
        }
    }
}

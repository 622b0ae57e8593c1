/*
 * Restarts the animator each time it ends while the shared loop state's looping flag is set;
 * clearing the flag lets the current run finish and then stops.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RepeatingAnimatorListener2 extends AnimatorListenerAdapter {
    public final LoopAnimationController.LoopState host;

    public RepeatingAnimatorListener2(LoopAnimationController.LoopState state) {
        this.host = state;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.host.looping) {
            animator.start();
        }
    }
}

/*
 * Keeps the owning transition's list of running animators in step with each animator's lifecycle,
 * and drops each finished animator from the supplied map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorTracker extends AnimatorListenerAdapter {
    public final BaseTransition owner;
    public final ArrayMap animators;

    public AnimatorTracker(
            BaseTransition baseTransition,
            ArrayMap animators) {
        super();
        this.owner = baseTransition;
        this.animators = animators;
    }

    /**
     * Runs when the animator starts, so owner.currentAnimators lists only animators that are
     * actually running.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        owner.currentAnimators.add(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The animator leaves both the map and the owner's list on end, so neither holds finished
        // animators.
        animators.remove(animator);
        owner.currentAnimators.remove(animator);
    }
}

/*
 * Keeps a list of state-set and animator pairs. track attaches the shared listener to each
 * animator and then appends the pair. currentEntry and runningAnimator start null and are not set
 * anywhere in this class.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorStateTracker {
    public final ArrayList<AnimatorEntry> entries = new ArrayList<>();
    public AnimatorEntry currentEntry = null;
    public ValueAnimator runningAnimator = null;
    /**
     * A single listener instance, built with this tracker, is shared by every tracked animator.
     */
    public final Animator.AnimatorListener listener = new AnimatorStateListener(this);

    public void track(int[] stateSet, ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(stateSet, animator);
        animator.addListener(listener);
        entries.add(entry);
    }

    static class AnimatorEntry {
        public final int[] values;
        public final ValueAnimator animator;

        public AnimatorEntry(int[] values, ValueAnimator animator) {
            this.values = values;
            this.animator = animator;
        }
    }

}

/*
 * Runs when a fragment's exit animation ends: if the fragment is still marked as animating away,
 * it clears that mark and has its manager move the fragment into the state saved for after the
 * animation.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManagerImpl;

public class AnimationEndRunnable implements Runnable {

    public final FragmentAnimationEndListener owner;

    public AnimationEndRunnable(FragmentAnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.getAnimatingAway() != null) {
            owner.fragment.setAnimatingAway(null);
            FragmentManagerImpl manager = owner.manager;
            Fragment fragment = owner.fragment;
            manager
                    .moveToState(fragment, fragment.getStateAfterAnimating(),
                            0, 0, false);
        }
    }
}

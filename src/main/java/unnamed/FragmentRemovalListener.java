/*
 * Animator listener that finishes a fragment's exit animation. It ends the container's view
 * transition for the animated view, removes itself from the animator, and hides the fragment's
 * current view if it has one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManagerImpl;
import android.view.View;
import android.view.ViewGroup;

public class FragmentRemovalListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final Fragment fragment;

    public FragmentRemovalListener(FragmentManagerImpl fragmentManagerImpl, ViewGroup viewGroup, View view, Fragment fragment) {
        this.container = viewGroup;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.container.endViewTransition(this.view);
        // Removing the listener keeps a reused animator from repeating this cleanup.
        animator.removeListener(this);
        View view = this.fragment.mView;
        if (view != null) {
            // 8 is View.GONE, so the hidden view also takes no layout space.
            view.setVisibility(8);
        }
    }
}

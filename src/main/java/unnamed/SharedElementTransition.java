/*
 * Runnable that holds two fragments, a pop flag, a transition map, a shared view, a
 * FragmentTransitionImpl and a rect. When run, it applies the fragment transition through
 * FragmentTransitionHelper with false as the last argument. It then writes the shared view's
 * on-screen bounds into the held rect.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionImpl;
import android.view.View;

public final class SharedElementTransition implements Runnable {
    public final Fragment fromFragment;

    public final Fragment toFragment;

    public final boolean isPop;

    public final SharedElementMap transitionHelper;

    public final View sharedView;

    public final FragmentTransitionImpl transitionImpl;

    public final Rect boundsRect;

    public SharedElementTransition(Fragment fromFragment, Fragment toFragment, boolean isPop, SharedElementMap transitionHelper, View sharedView, FragmentTransitionImpl transitionImpl, Rect boundsRect) {
        this.fromFragment = fromFragment;
        this.toFragment = toFragment;
        this.isPop = isPop;
        this.transitionHelper = transitionHelper;
        this.sharedView = sharedView;
        this.transitionImpl = transitionImpl;
        this.boundsRect = boundsRect;
    }

    @Override
    public void run() {
        FragmentTransitionHelper.applyFragmentTransition(fromFragment, toFragment, isPop, transitionHelper, false);
        View sharedView = this.sharedView;
        // With no shared view the rect keeps its previous contents; otherwise it is filled in
        // place, so any holder of the same Rect sees the bounds.
        if (sharedView != null) {
            transitionImpl.getBoundsOnScreen(sharedView, boundsRect);
        }
    }
}

/*
 * Runs a deferred step of a fragment shared-element transition using values captured at
 * construction. It gathers the named shared-element views, reports them through the shared-element
 * callback of inFragment and outFragment, and, when a transition exists, retargets it from the
 * exiting views to the gathered ones. It then measures the epicenter view. The transitioningViews
 * list and the epicenter Rect belong to the caller and are filled in place.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionImpl;
import android.view.View;

import java.util.ArrayList;

public final class SharedElementTransitionRunnable implements Runnable {
    public final FragmentTransitionImpl transitionImpl;
    public final OrderedMap inSharedElements;
    public final Object transition;
    public final FragmentTransitionHelper.TransitionInfo callback;
    public final ArrayList transitioningViews;
    public final View sharedElementView;
    public final Fragment inFragment;
    public final Fragment outFragment;
    public final boolean isPop;
    public final ArrayList exitingViews;
    public final Object enterTransition;
    public final Rect epicenter;

    public SharedElementTransitionRunnable(FragmentTransitionImpl transitionImpl, OrderedMap inSharedElements, Object transition, FragmentTransitionHelper.TransitionInfo callback, ArrayList transitioningViews, View sharedElementView, Fragment inFragment, Fragment outFragment, boolean isPop, ArrayList exitingViews, Object enterTransition, Rect epicenter) {
        this.transitionImpl = transitionImpl;
        this.inSharedElements = inSharedElements;
        this.transition = transition;
        this.callback = callback;
        this.transitioningViews = transitioningViews;
        this.sharedElementView = sharedElementView;
        this.inFragment = inFragment;
        this.outFragment = outFragment;
        this.isPop = isPop;
        this.exitingViews = exitingViews;
        this.enterTransition = enterTransition;
        this.epicenter = epicenter;
    }

    @Override
    public void run() {
        // The map is gathered first because the callback and the epicenter lookup both take it.
        // When it is null the list is left unchanged, but the callback and the steps after it
        // still run.
        OrderedMap<String, View> inNamedViews = FragmentTransitionHelper.collectInSharedElements(transitionImpl, inSharedElements, transition, callback);
        if (inNamedViews != null) {
            transitioningViews.addAll(inNamedViews.values());
            transitioningViews.add(sharedElementView);
        }

        FragmentTransitionHelper.callSharedElementCallback(inFragment, outFragment, isPop, inNamedViews, false);
        if (transition != null) {
            // The swap runs after the list is filled, so the new targets include the gathered
            // views and sharedElementView.
            transitionImpl.swapSharedElementTargets(transition, exitingViews, transitioningViews);
            View inSharedElement = FragmentTransitionHelper.findInEpicenterView(inNamedViews, callback, enterTransition, isPop);
            if (inSharedElement != null) {
                // Writes the view's on-screen bounds into the caller's epicenter Rect; if no
                // epicenter view is found, the Rect is left as it was.
                transitionImpl.getBoundsOnScreen(inSharedElement, epicenter);
            }
        }

    }
}

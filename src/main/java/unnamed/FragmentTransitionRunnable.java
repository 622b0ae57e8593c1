/*
 * Deferred setup of a fragment transition's targets. It takes the placeholder view out of the main
 * transition and replaces it with the views found for the fragment, appending those to targets.
 * The overlap transition is then pointed at the placeholder alone, and overlapViews is reset so
 * that it holds only the placeholder. The lists passed in are changed in place and shared with
 * whoever created this runnable.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionImpl;
import android.view.View;

import java.util.ArrayList;

public final class FragmentTransitionRunnable implements Runnable {
    public final Object transition;
    public final FragmentTransitionImpl impl;
    public final View view;
    public final Fragment fragment;
    public final ArrayList sharedElements;
    public final ArrayList targets;
    public final ArrayList overlapViews;
    public final Object overlapTransition;

    public FragmentTransitionRunnable(
            Object object,
            FragmentTransitionImpl fragmentTransitionImpl,
            View view,
            Fragment fragment,
            ArrayList arrayList,
            ArrayList arrayList2,
            ArrayList arrayList3,
            Object object2) {
        super();
        this.transition = object;
        this.impl = fragmentTransitionImpl;
        this.view = view;
        this.fragment = fragment;
        this.sharedElements = arrayList;
        this.targets = arrayList2;
        this.overlapViews = arrayList3;
        this.overlapTransition = object2;
    }

    @Override
    public void run() {
        ArrayList arr;
        if (this.transition != null) {
            // Removes the placeholder first, so only the views found for the fragment stay
            // targeted.
            this.impl.removeTarget(this.transition, this.view);
            arr = FragmentTransitionSupport.configureEnteringExitingViews(this.impl, this.transition, this.fragment, this.sharedElements, this.view);
            // Appends, so targets keeps anything it already held.
            this.targets.addAll(arr);
        }
        if (this.overlapViews != null) {
            if (this.overlapTransition != null) {
                arr = new ArrayList();
                arr.add(this.view);
                // Swaps whatever overlapViews held for the single placeholder view inside the
                // overlap transition.
                this.impl.replaceTargets(this.overlapTransition, this.overlapViews, arr);
            }
            // Runs even without an overlap transition, so the list always ends holding just the
            // placeholder.
            this.overlapViews.clear();
            this.overlapViews.add(this.view);
        }
    }
}

/*
 * When a transition ends, hides one view and makes each view in the list visible again. Start,
 * cancel and pause do nothing, so a cancelled transition leaves all visibilities as they were.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class ViewsVisibilityTransitionListener implements BaseTransition.TransitionListener {
    public final View view;
    public final ArrayList views;

    public ViewsVisibilityTransitionListener(SupportTransitionHelper support, View view, ArrayList arrayList) {
        this.view = view;
        this.views = arrayList;
    }

    @Override
    public void onTransitionStart(BaseTransition baseTransition) {
    }

    @Override
    public void onTransitionCancel(BaseTransition baseTransition) {
    }

    @Override
    public void onTransitionPause(BaseTransition baseTransition) {
    }

    @Override
    public void onTransitionEnd(BaseTransition baseTransition) {
        // Hide the transitioned view and show the others again
        baseTransition.removeListener(this);
        // 8 is View.GONE and 0 below is View.VISIBLE, so the hidden view also gives up its space
        // in the layout.
        this.view.setVisibility(8);
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            ((View) this.views.get(i)).setVisibility(0);
        }
    }
}

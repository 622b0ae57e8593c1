package unnamed;

import android.view.View;

/**
 * When a transition ends, restores the view's transition alpha to 1 and clears its non-transition
 * alpha through the version helper.
 */
public class ViewAnimatorListener extends EmptyTransitionListener {
    public final View view;

    public ViewAnimatorListener(TransitionHolder transitionHolder, View view) {
        this.view = view;
    }

    @Override
    public void onTransitionEnd(BaseTransition transition) {
        ViewUtils2.impl.setTransitionAlpha(view, 1.0f);
        ViewUtils2.impl.clearNonTransitionAlpha(view);
        // The listener removes itself, so it fires only once for this transition.
        transition.removeListener(this);
    }
}

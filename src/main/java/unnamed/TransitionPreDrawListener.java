/*
 * Before each draw, the view's current matrix is copied into the shared state, which is then
 * invalidated; a pending view transition on the parent is ended once.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTransitionState state;

    public TransitionPreDrawListener(ViewTransitionState state) {
        this.state = state;
    }

    @Override
    public boolean onPreDraw() {
        state.matrix = state.view.getMatrix();
        ViewCompatUtils.invalidate(state);

        if (state.parent != null && state.startView != null) {
            state.parent.endViewTransition(state.startView);
            ViewCompatUtils.invalidate(state.parent);
            // Clearing both references stops the transition from being ended again on later
            // passes.
            state.parent = null;
            state.startView = null;
        }

        return true;
    }
}

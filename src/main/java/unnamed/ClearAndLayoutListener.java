/*
 * Animator listener that, once an animation ends, clears the shared state's current animator and
 * asks the state's content view to lay out again.
 */
package unnamed;

import android.view.View;

public class ClearAndLayoutListener extends AnimatorListenerBase {
    public final ViewHolderState state;

    public ClearAndLayoutListener(ViewHolderState viewHolderState) {
        this.state = viewHolderState;
    }

    @Override
    public void onAnimationEnd(View anim) {
        ViewHolderState state = this.state;
        state.currentAnimator = null;
        state.contentView.requestLayout();
    }
}

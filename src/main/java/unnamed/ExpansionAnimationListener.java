/*
 * Passes each animation frame's value to the view's setExpansion.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ExpansionAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableView animator;

    public ExpansionAnimationListener(ExpandableView animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException.
        this.animator.setExpansion(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.transformation.ExpandableTransformationBehavior;

/**
 * Sets the behavior's field b to null when the listened animation ends. Animator also calls
 * onAnimationEnd after a cancel, so b is cleared in both cases.
 */
public class BehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public BehaviorAnimatorListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        behavior.b = null;
    }
}

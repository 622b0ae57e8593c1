/*
 * Shows or hides a scrim view around an animation. With showOnStart it becomes VISIBLE as the
 * animation starts; otherwise it becomes INVISIBLE (value 4) only when it ends, so in both cases
 * the scrim is visible during the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.transformation.FabTransformationScrimBehavior;
import android.view.View;

public class ScrimVisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean showOnStart;
    public final View scrimView;

    public ScrimVisibilityAnimatorListener(FabTransformationScrimBehavior behavior, boolean showOnStart, View scrimView) {
        this.showOnStart = showOnStart;
        this.scrimView = scrimView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.showOnStart) {
            this.scrimView.setVisibility(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.showOnStart) {
            this.scrimView.setVisibility(4);
        }
    }
}

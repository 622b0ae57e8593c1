/*
 * When the reveal animation ends, sets the reveal widget's radius to Float.MAX_VALUE, which is
 * larger than any view, so the finished state does not stay at the animation's last radius.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.transformation.FabTransformationBehavior;

public class FabRevealEndListener extends AnimatorListenerAdapter {
    public final RevealWidget revealView;

    public FabRevealEndListener(FabTransformationBehavior fabTransformationBehavior, final RevealWidget revealView) {
        this.revealView = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        revealView.setRevealInfo(revealInfo);
    }
}

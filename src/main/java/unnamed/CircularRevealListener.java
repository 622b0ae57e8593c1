/*
 * Animator listener that puts the given overlay drawable on the reveal widget when the animation
 * starts and clears it to null when it ends, so the overlay shows only while the animation runs;
 * onAnimationEnd is also called after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.transformation.FabTransformationBehavior;

public class CircularRevealListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget host;
    public final Drawable overlay;

    public CircularRevealListener(FabTransformationBehavior behavior,
                                   CircularRevealWidget revealWidget, Drawable overlay) {
        this.host = revealWidget;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        host.setCircularRevealOverlayDrawable(overlay);
    }
}

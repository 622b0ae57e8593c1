/*
 * Animation update listener that, on every frame, invalidates the parent of the target's host
 * container so the parent redraws; the target must be a TargetHolder.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedTarget target;
    public final View view;

    public InvalidateOnUpdateListener(ViewRef ref, AnimatedTarget target, View view) {
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View parent = (View) ((TargetHolder) target).host.container.getParent();
        parent.invalidate();
    }
}

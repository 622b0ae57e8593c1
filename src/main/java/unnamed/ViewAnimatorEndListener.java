/*
 * Animator listener that hands its view to callback.onReleased when the animation ends, which also
 * happens after the animation is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimatorEndListener extends AnimatorListenerAdapter {
    public final ViewActionListener callback;
    public final View view;

    public ViewAnimatorEndListener(AnimationHost animationHost, ViewActionListener callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.onReleased(this.view);
    }
}

/*
 * Cleans up after a transition animation: when the animator ends, it removes a bitmap drawable
 * from a container's overlay and restores a view's transition alpha to the value given at
 * construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

public class BitmapReleaseListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final BitmapDrawable drawable;
    public final View view;
    public final float alpha;

    public BitmapReleaseListener(TransitionHost host, ViewGroup container, BitmapDrawable drawable, View view, float alpha) {
        this.container = container;
        this.drawable = drawable;
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android follows a cancel with an end call, so this cleanup also runs when the animation
        // is cancelled.
        ViewUtils2.getViewOverlay(this.container).remove(this.drawable);
        ViewUtils2.impl.setTransitionAlpha(this.view, this.alpha);
    }
}

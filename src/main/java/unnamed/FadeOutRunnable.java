/*
 * Starts a half-second fade of a FadingView's animator from its current animated value down to 0.
 * It acts only when the view's animationState is 1 or 2, and it sets state 3 before the new fade
 * starts.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Used in fading out the view smoothly
 * 
 *
 */
public class FadeOutRunnable implements Runnable {

    public final FadingView fadingView;

    public FadeOutRunnable(FadingView fadingView){
        this.fadingView = fadingView;
    }

    @Override
    public void run() {

        // Any other state returns without touching the animator. Because state 3 is set below, a
        // second run after the fade has begun does nothing.
        switch (fadingView.animationState) {
            case 2:
                break;
            case 1:
                fadingView.fadeAnimator.cancel();
                break;
            default: return;
        }
        fadingView.animationState = 3;
        ValueAnimator animator = fadingView.fadeAnimator;
        // Starting from the animator's current value lets the fade continue from wherever the
        // cancelled animation stopped. The cast assumes the animator already holds a Float.
        animator.setFloatValues((Float) animator.getAnimatedValue(),
                0.0F);
        fadingView.fadeAnimator.setDuration(500);
        fadingView.fadeAnimator.start();

    }
}

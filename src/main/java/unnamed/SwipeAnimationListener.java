package unnamed;

import android.view.animation.Animation;

/**
 * Ends the bounce-back of a swipe that was too short to turn the page.
 */
public class SwipeAnimationListener implements Animation.AnimationListener {
    public final PageLoader swipe;

    public SwipeAnimationListener(PageLoader swipe) {
        this.swipe = swipe;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // the page is back at rest: clear the gesture and pin every view at 0
        swipe.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

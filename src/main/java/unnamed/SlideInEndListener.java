package unnamed;

import android.view.animation.Animation;

/**
 * End of the tutorial dialog's slide-in: from now on back and the confirm text slide it out
 * instead of closing it at once.
 */
public class SlideInEndListener implements Animation.AnimationListener {
    public final SlideInRunnable runnable;

    public SlideInEndListener(SlideInRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TutorialDialogFragment.setDismissAllowed(runnable.slidingPanel, true);
        TutorialDialogFragment.setSlideEnabled(runnable.slidingPanel, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Slides the tutorial container up into place from one container-height below over 500 ms, with
 * SlideInEndListener handling the end.
 */
package unnamed;

import android.view.animation.TranslateAnimation;

public class SlideInRunnable implements Runnable {
    public final TutorialDialogFragment slidingPanel;

    public SlideInRunnable(TutorialDialogFragment slidingPanel) {
        this.slidingPanel = slidingPanel;
    }

    @Override
    public void run() {
        // The height is read when run, so a zero height before layout produces no visible
        // movement.
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, TutorialDialogFragment.getContainer(slidingPanel).getHeight(), 0.0f);
        anim.setDuration(500);
        anim.setAnimationListener(new SlideInEndListener(this));
        TutorialDialogFragment.getContainer(this.slidingPanel).startAnimation(anim);
    }
}

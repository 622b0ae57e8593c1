package unnamed;

import android.view.animation.Animation;

/**
 * End of the tutorial dialog's slide-out: the container is hidden, so it does not jump back
 * before the window goes, and the dialog is closed.
 */
public class SlideOutAnimationListener implements Animation.AnimationListener {
    public final TutorialDialogFragment fragment;

    public SlideOutAnimationListener(TutorialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TutorialDialogFragment.getContainer(fragment).setVisibility(android.view.View.INVISIBLE);
        TutorialDialogFragment.getDialog(fragment).dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

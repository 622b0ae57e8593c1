package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Grows a picture from its place on the page to full screen. The picture takes no taps while it
 * moves, and it can be closed again once the animation has ended.
 */
public final class OpenAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;

    public OpenAnimationListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.imgBigImage.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.imgBigImage.setEnabled(true);
        EpubReaderActivity.setImageAnimating(activity, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

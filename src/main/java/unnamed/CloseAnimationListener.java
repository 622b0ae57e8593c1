package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Shrinks a full-screen picture back to its place on the page, then hides the picture layer and
 * lets closeBigImage run again.
 */
public final class CloseAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;

    public CloseAnimationListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.imgBigImage.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bigImageContainer.setVisibility(View.GONE);
        activity.imgBigImage.setEnabled(true);
        EpubReaderActivity.setImageAnimating(activity, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

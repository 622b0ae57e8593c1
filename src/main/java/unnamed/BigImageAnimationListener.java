/*
 * Animation callbacks for the reader's enlarged image: the image is disabled as the animation
 * starts, and its container is hidden when it ends; repeats do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class BigImageAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;

    public BigImageAnimationListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Disabling the image keeps it from handling clicks while it animates.
        activity.imgBigImage.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bigImageContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Animation listener that sets the reader activity's loading page to GONE (value 8) when the
 * animation ends, so it no longer takes layout space; start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubLoadingAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;

    public EpubLoadingAnimationListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.loadingPage.setVisibility(8);
    }
}

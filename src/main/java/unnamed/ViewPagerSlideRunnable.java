/*
 * When run, slides a content dialog's view pager down into place over 400 ms, starting one full
 * pager height above its resting position.
 */
package unnamed;

import android.view.animation.TranslateAnimation;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

public class ViewPagerSlideRunnable implements Runnable {
    public final EpubContentDialogFragment fragment;

    public ViewPagerSlideRunnable(EpubContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TranslateAnimation animasi = new TranslateAnimation(
                0, 0,
                -this.fragment.viewPager.getHeight(), 0);
        animasi.setDuration(400);
        animasi.setAnimationListener(new ContentDialogAnimationListener(this));
        this.fragment.viewPager.startAnimation(animasi);
    }
}

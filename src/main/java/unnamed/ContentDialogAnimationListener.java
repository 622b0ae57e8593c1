/*
 * Chains animations for an EpubContentDialogFragment. When the watched animation starts, it flags
 * the host fragment as dismissing. When that animation ends, it fades the fragment's top panel
 * from fully transparent to opaque over 200 ms, and a ContentDialogFadeListener handles the next
 * step.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

public class ContentDialogAnimationListener implements Animation.AnimationListener {
    public final ViewPagerSlideRunnable host;

    public ContentDialogAnimationListener(ViewPagerSlideRunnable viewPagerSlideRunnable) {
        this.host = viewPagerSlideRunnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        EpubContentDialogFragment.setDismissing(this.host.fragment, true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AlphaAnimation aAnim = new AlphaAnimation(0.0f, 1.0f);
        aAnim.setDuration(200L);
        aAnim.setAnimationListener(new ContentDialogFadeListener(this));
        this.host.fragment.topPanel.startAnimation(aAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

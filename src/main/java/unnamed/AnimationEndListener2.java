/*
 * Swaps in the description for one slider page after a fade-out ends, then fades the content view
 * back in over 300 ms. Only onAnimationEnd acts; the start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import ir.zennetro.presentation.components.SliderActivity;

/**
 * After the slider text has faded out, shows the description of page and fades it back in.
 */
public class AnimationEndListener2 implements Animation.AnimationListener {
    public final SliderActivity activity;
    /**
     * Position passed to the pager adapter's getDescription to pick the new text.
     */
    public final int page;

    public AnimationEndListener2(SliderActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The text changes only after the fade-out has finished, so the swap happens while the old
        // text is faded out.
        SliderActivity.getDescriptionView(activity).setText(SliderActivity.getPagerAdapter(activity).getDescription(page));
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);
        // Keeps the final alpha of 1 applied after the fade-in ends.
        fadeIn.setFillAfter(true);
        SliderActivity.getContentView(activity).startAnimation(fadeIn);
    }
}

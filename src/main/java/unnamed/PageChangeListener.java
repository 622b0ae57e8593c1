package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;

import ir.zennetro.presentation.components.SliderActivity;

/**
 * Slider page changes: remembers the page, shows prev/next only where a page exists, marks the
 * guide finished on its last page, and fades the description over to the new page's text.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SliderActivity activity;

    public PageChangeListener(SliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        SliderActivity.setCurrentPage(activity, position);
        boolean last = position == SliderActivity.getPagerAdapter(activity).getCount() - 1;
        SliderActivity.getPrevView(activity).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        SliderActivity.getNextView(activity).setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        SliderActivity.getSkipView(activity).setVisibility(last ? View.GONE : View.VISIBLE);
        if (last)
            SliderActivity.setFinished(activity, true);
        // fade out the old text; AnimationEndListener2 puts the new one in and fades it back
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationEndListener2(activity, position));
        SliderActivity.getContentView(activity).startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

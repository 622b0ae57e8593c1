/*
 * Records the pager's selected page as the feed fragment's current tab; scroll callbacks are
 * ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.fragments.MyFeedFragment;

/**
 * Keeps the feed page's current tab in step with the pager.
 */
public class FeedPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyFeedFragment fragment;

    public FeedPageChangeListener(MyFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Only the index is stored here, so currentTab always reflects the page last selected by
        // the pager.
        this.fragment.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}

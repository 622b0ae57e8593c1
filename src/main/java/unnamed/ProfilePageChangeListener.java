package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.fragments.ProfilePagerFragment;

/**
 * Keeps the profile page's current tab in step with the pager, so a recreated view reopens it.
 */
public class ProfilePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ProfilePagerFragment fragment;

    public ProfilePageChangeListener(ProfilePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}

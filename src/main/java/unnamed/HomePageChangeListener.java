/*
 * Keeps the home fragment's tab bar in step with its ViewPager. On each page selection it stores
 * the new index in the fragment, then selects the tab read back from it; scroll callbacks do
 * nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.fragments.HomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageSelected(int i) {
        HomeFragment.setCurrentTab(fragment, i);
        HomeFragment.getTabBar(fragment).selectTab (HomeFragment.getCurrentTab(fragment));
    }
}

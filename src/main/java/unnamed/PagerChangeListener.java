package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Selects the library tab whose page the pager settled on, by swipe or by the tab popup.
 */
public class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public final MyLibraryFragment fragment;

    public PagerChangeListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Tracks the selected tab of an EventFragment's pager. When the first tab is selected, it shows
 * the quotes hint unless the QUOTES_HINT preference is already set.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.fragments.EventFragment;

public class EventPageChangeListener implements ViewPager.OnPageChangeListener {
    public final EventFragment fragment;

    @Override
    public void onPageSelected(int position) {
        // The index is stored before the check, so the fragment's tabIndex always matches the page
        // just selected.
        this.fragment.tabIndex = position;

        if (this.fragment.tabIndex == 0) {
            if (!PreferenceStore.getInstance(this.fragment.activity).preferences.getBoolean("QUOTES_HINT", false)) {
                EventFragment.showQuotesHint(this.fragment);
            }
        }
    }

    public EventPageChangeListener(EventFragment eventFragment) {
        this.fragment = eventFragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}

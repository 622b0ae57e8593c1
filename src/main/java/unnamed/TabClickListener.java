/*
 * Click listener bound to one tab index; a click moves the strip's view pager to that page.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.views.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {

    public final PagerSlidingTabStrip strip;
    public final int pageIndex;

    public TabClickListener(PagerSlidingTabStrip strip, int pageIndex) {
        this.strip = strip;
        this.pageIndex = pageIndex;
    }

	
	@Override
	public void onClick(View v) {
        // Called on every click, even when that page is already showing.
        PagerSlidingTabStrip.getViewPager(strip).setCurrentItem(pageIndex);
    }

}

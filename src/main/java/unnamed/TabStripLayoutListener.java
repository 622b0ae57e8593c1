/*
 * Waits for the tab strip's first layout pass, then stops listening and passes the pager's current
 * item to the strip's static helpers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import ir.zennetro.presentation.views.PagerSlidingTabStrip;

public class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final PagerSlidingTabStrip tabStrip;

	public TabStripLayoutListener(PagerSlidingTabStrip strip) {
		this.tabStrip = strip;
	}

	@Override
	@SuppressLint("NewApi")
	public void onGlobalLayout() {
		final int sdkVersion = Build.VERSION.SDK_INT;
		// Removing itself first makes the calls below run once, not on every layout pass.
		tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		PagerSlidingTabStrip.a(tabStrip, PagerSlidingTabStrip.b(tabStrip).getCurrentItem());
		PagerSlidingTabStrip.a(tabStrip, PagerSlidingTabStrip.a(tabStrip), 0);
	}

}

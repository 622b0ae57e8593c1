/*
 * Runnable that returns the pager's scroll state to idle (0) and then repopulates its pages.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public class PagerScrollResetTask implements Runnable {

    public final ViewPager pager;

    public PagerScrollResetTask(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        this.pager.setScrollState(0);
        this.pager.populate();
    }
}

package unnamed;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Posted once navigation is set up: brings the tab bar and toolbar in line with the first page.
 */
public class DeferredUpdateRunnable implements Runnable {
    public final MservicesActivity activity;

    public DeferredUpdateRunnable(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isActivityDestroyed() || activity.isNavigatorIdle()) return;
        activity.updateTabBar(activity.getCurrentPage());
        activity.showCurrentPage();
    }
}

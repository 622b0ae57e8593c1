/*
 * When run, stops the refresh spinner of a list fragment's refresh layout.
 */
package unnamed;

public class RefreshStopRunnable implements Runnable {
    public final BaseListFragment fragment;

    public RefreshStopRunnable(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BaseListFragment.getRefreshLayout(fragment).setRefreshing(false);
    }
}

/*
 * Runnable that ends the refreshing state of the owning BaseListFragment by calling
 * setRefreshing(false) on its refresh layout.
 */
package unnamed;

public class RefreshStopTask implements Runnable {
    public final BaseListFragment owner;

    public RefreshStopTask(BaseListFragment baseListFragment) {
        this.owner = baseListFragment;
    }

    @Override
    public void run() {
        BaseListFragment.getRefreshLayout(this.owner).setRefreshing(false);
    }
}

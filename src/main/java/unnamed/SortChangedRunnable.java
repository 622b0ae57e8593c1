package unnamed;

/**
 * Posted after a sort change of a library tab: refits the empty view to the reloaded list, while
 * the tab is still added.
 */
public class SortChangedRunnable implements Runnable {
    public final CategoryBookListFragment fragment;

    public SortChangedRunnable(CategoryBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded())
            fragment.updateEmptyState();
    }
}

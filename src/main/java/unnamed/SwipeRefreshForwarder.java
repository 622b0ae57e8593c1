package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Keeps the owning list fragment, passed in at construction.
 */
public class SwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseListFragment owner;

    public SwipeRefreshForwarder(BaseListFragment owner) {
        this.owner = owner;
    }

    /**
     * A pull clears the list and loads it again; onLoadFinished stops the spinner.
     */
    @Override
    public void onRefresh() {
        owner.reload();
    }
}

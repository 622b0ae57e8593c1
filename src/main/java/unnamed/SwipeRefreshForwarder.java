package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Keeps the owning list fragment, passed in at construction.
 */
public class SwipeRefreshForwarder implements SwipeRefreshLayout.b {
    public final BaseListFragment owner;

    public SwipeRefreshForwarder(BaseListFragment owner) {
        this.owner = owner;
    }
}

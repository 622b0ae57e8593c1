package unnamed;

import android.view.View;

public class EmptyStateRunnable implements Runnable {
    public final BaseListFragment mListFragment;
    public final View mEmptyView;

    public EmptyStateRunnable(BaseListFragment owner, View tryAgainView) {
        this.mListFragment = owner;
        this.mEmptyView = tryAgainView;
    }

    @Override
    public void run() {
        // Marks the views dirty, then empties the root before adding mEmptyView. Clearing first
        // also detaches mEmptyView if it already sits in the root, so addView does not throw.
        BaseListFragment.setViewsDirty(mListFragment, true);
        BaseListFragment.getRootView(mListFragment).removeAllViews();
        BaseListFragment.getRootView(mListFragment).addView(mEmptyView);
    }
}

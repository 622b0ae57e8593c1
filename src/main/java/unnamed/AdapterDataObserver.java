/*
 * Forwards data-set events to the sticky-header adapter. An invalidation first clears that
 * adapter's header cache and then passes the event on.
 */
package unnamed;

import android.database.DataSetObserver;

public class AdapterDataObserver extends DataSetObserver {

	public final StickyHeaderAdapter adapter;

	public AdapterDataObserver(StickyHeaderAdapter stickyHeaderAdapter) {
		adapter = stickyHeaderAdapter;
	}

	@Override
	public void onChanged() {
		StickyHeaderAdapter.notifyDataChanged(adapter);
	}

	@Override
	public void onInvalidated() {
		StickyHeaderAdapter.getHeaderCache(adapter).clear();
		StickyHeaderAdapter.notifyDataInvalidated(adapter);
	}

}

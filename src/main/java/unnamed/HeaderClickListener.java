/*
 * Click handler bound to one fixed position that forwards a header tap to the adapter's header
 * listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;

public class HeaderClickListener implements View.OnClickListener {
    public final int position;
    public final StickyHeaderAdapter adapter;

    public HeaderClickListener(StickyHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless a header listener is set and the stored position is still below the
        // adapter's current count, so a listener kept for a row that has since been removed is
        // ignored.
        if (StickyHeaderAdapter.getHeaderListener(adapter) != null && position < adapter.getCount()) {
            adapter.headerListener.onHeaderClick(position);
            StickyHeaderAdapter.OnHeaderClickListener clickListener = StickyHeaderAdapter.getHeaderListener(adapter);
            int clickedPosition = position;
            StickyListHeadersListView.HeaderClickHandler handler = (StickyListHeadersListView.HeaderClickHandler) clickListener;
            StickyListHeadersListView.getOnHeaderClickListener(handler.listView);
            StickyListHeadersListView listView = handler.listView;
            throw null;
        }
    }
}

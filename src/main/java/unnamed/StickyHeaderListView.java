/*
 * Sticky-header list that wraps any adapter it is given in a SectionedListAdapter and gives that
 * wrapper to the base list.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;

public class StickyHeaderListView extends StickyListHeadersListView {

    public SectionedListAdapter adapter;

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, StyleAttrs.stickyListHeadersListViewStyle);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(HeaderAdapter adapter) {
        // The wrapper is kept in a field so that getAdapter returns the wrapper rather than the
        // adapter that was passed in.
        this.adapter = new SectionedListAdapter(adapter);
        super.setAdapter(this.adapter);
    }

    @Override
    public SectionedListAdapter getAdapter() {
        return adapter;
    }

    public void setAnimExecutor(AnimExecutor animExecutor) {
    }

    public static interface AnimExecutor {
    }
}

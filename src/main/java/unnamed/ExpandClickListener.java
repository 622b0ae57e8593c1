package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.TOCAdapter;

/**
 * Expand icon of a table-of-contents row: collapses the entry when its children are shown,
 * otherwise shows its direct children, then redraws the list.
 */
public class ExpandClickListener implements View.OnClickListener {
    public final TOCAdapter adapter;
    public final TocItem item;
    public final int position;

    public ExpandClickListener(TOCAdapter adapter, TocItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (TOCAdapter.isExpanded(adapter, item, position)) {
            TOCAdapter.collapse(adapter, item, position);
        } else {
            TOCAdapter.expand(adapter, item, position);
        }
        adapter.notifyDataSetChanged();
    }
}

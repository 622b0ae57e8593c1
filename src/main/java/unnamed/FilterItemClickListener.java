package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteFilterWrapper;

/**
 * A filter chip of the quote search list: selects the tapped filter (tapping the selected one
 * clears it) and tells the adapter's listener.
 */
public class FilterItemClickListener implements View.OnClickListener {
    public final QuoteListFragment.FilterAdapter adapter;
    public final QuoteListFragment.FilterViewHolder holder;

    public FilterItemClickListener(QuoteListFragment.FilterAdapter adapter, QuoteListFragment.FilterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        QuoteFilterWrapper filter = (QuoteFilterWrapper) holder.itemView.getTag();
        if (filter == null)
            return;
        boolean select = !filter.selected;
        for (QuoteFilterWrapper item : adapter.filters)
            item.selected = false;
        filter.selected = select;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null)
            adapter.listener.onFilterSelected(select ? filter : null);
    }
}

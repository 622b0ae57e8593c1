package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteFilterWrapper;

/**
 * Filter listener of the quote search list: a chosen filter becomes the list's filter query and
 * the list loads again from its first page.
 */
public class ItemCallbackAdapter implements QuoteListFragment.FilterAdapter.FilterListener {
    public final QuoteListFragment owner;

    public ItemCallbackAdapter(QuoteListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(QuoteFilterWrapper filter) {
        owner.query = filter == null ? "" : filter.id;
        owner.reload();
    }
}

/*
 * Item adapter that forwards its context, list adapter, data source and load-more flag to the base
 * class and keeps the owning list fragment.
 */
package unnamed;

import android.content.Context;

public class OwnedItemAdapter extends AbstractItemAdapter {
    public final BaseListFragment owner;

    public OwnedItemAdapter(BaseListFragment baseListFragment, Context context, ItemListAdapter itemListAdapter, QuoteDataSource quoteDataSource, boolean loadMore) {
        super(context, itemListAdapter, quoteDataSource, loadMore);
        this.owner = baseListFragment;
    }
}

/*
 * Forwards change and invalidation events from the data set it observes to the matching notify
 * methods of a ListAdapter2.
 */
package unnamed;

import android.database.DataSetObserver;

public class AdapterDataObserver2 extends DataSetObserver {
    public final ListAdapter2 adapter;

    public AdapterDataObserver2(ListAdapter2 listAdapter2) {
        adapter = listAdapter2;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.adapters.EpubSearchAdapter;

/**
 * Click on a search result row: hands the hit to the adapter's result callback.
 */
public class ItemClickListener implements View.OnClickListener {
    public final EpubSearchAdapter adapter;
    public final EpubController.SearchHit item;

    public ItemClickListener(EpubSearchAdapter adapter, EpubController.SearchHit item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.resultSource != null) {
            adapter.resultSource.onItemSelected(item);
        }
    }
}

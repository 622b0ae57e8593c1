/*
 * Resets the search adapter's results to a single SearchHit(-1) entry, notifies the list, then
 * starts the adapter's filter with the host's current query.
 */
package unnamed;

import ir.zennetro.mybook.adapters.EpubSearchAdapter;
import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

public class SearchFilterRunnable implements Runnable {
    public final SearchHost host;

    public SearchFilterRunnable(SearchHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        EpubSearchAdapter adapter = EpubSearchViewDialogFragment.getAdapter(host.listener.fragment);
        adapter.results.clear();
        adapter.results.add(new EpubController.SearchHit(-1));
        adapter.notifyDataSetChanged();
        // The adapter is fetched again from the fragment rather than reused. Filter.filter works
        // on a background thread, so the placeholder entry is already in place before any result
        // is delivered.
        EpubSearchViewDialogFragment.getAdapter(host.listener.fragment).searchFilter.filter(host.query.toString());
    }
}

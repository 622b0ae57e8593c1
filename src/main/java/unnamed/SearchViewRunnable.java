/*
 * Runnable that calls onSearch with a null argument on the search view's callback, but only when
 * that callback is a SearchSuggestionsCallback.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewRunnable implements Runnable {
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        SearchCallback cb = searchView.P;
        if (cb != null && cb instanceof SearchSuggestionsCallback) {
            cb.onSearch(null);
        }
    }
}

/*
 * Wraps a call to the held SearchView's l method so that it can be posted or scheduled as a
 * Runnable.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewUpdater implements Runnable {


    public final SearchView searchView;

    public SearchViewUpdater(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        searchView.l();
    }


}

/*
 * Forwards a click on a suggestion row to the search view, passing the clicked position with 0 and
 * null as the other two arguments.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;

public class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final SearchView searchView;

    public SearchSuggestionClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        this.searchView.a(i, 0, null);
    }
}

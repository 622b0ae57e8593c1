/*
 * Spinner listener that forwards each selected position to the search view's d method.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;

public class SearchSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final SearchView searchView;

    public SearchSpinnerListener(SearchView sv){
        searchView=sv;
    }
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        searchView.d(position);
    }

    /**
     * Losing the selection leaves the search view unchanged.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent)
    {
    }
}

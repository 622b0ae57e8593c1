package unnamed;

import android.view.View;

/**
 * Clear button of the search bar: empties the query field.
 */
public class ClearClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchInput.setText("");
    }
}

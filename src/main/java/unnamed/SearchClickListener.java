/*
 * Click listener that applies the search field's current text to SearchFragment with surrounding
 * whitespace trimmed; for example, "  tea " becomes "tea".
 */
package unnamed;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.applySearchQuery(fragment.searchInput.getText().toString().trim());
    }
}

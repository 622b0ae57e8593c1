package unnamed;

import android.view.View;

/**
 * Back arrow of the search bar: leaves the search page as the system back key would.
 */
public class SearchBackClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchBackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchFragment.accessActivity(fragment).onBackPressed();
    }
}

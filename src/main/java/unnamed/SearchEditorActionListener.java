/*
 * Keyboard action handler for the search field. The search action applies the trimmed input as the
 * query, the send action hides the soft keyboard, and any other action returns false so the system
 * handles it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment host;

    public SearchEditorActionListener(SearchFragment host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3: search action, 4: send action
        if (actionId == 3) {
            SearchFragment fragment = this.host;
            // Trimming means input made only of spaces is applied as an empty query.
            fragment.applySearchQuery(this.host.searchInput.getText().toString().trim());
            return true;
        }
        if (actionId != 4) {
            return false;
        }
        ((InputMethodManager) SearchFragment.accessActivity(host).getSystemService("input_method")).hideSoftInputFromWindow(this.host.searchInput.getWindowToken(), 0);
        return true;
    }
}

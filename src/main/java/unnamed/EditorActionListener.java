package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

/**
 * Search key of the in-book search field: closes the keyboard and runs the search for the typed
 * query through the adapter.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    public final EpubSearchViewDialogFragment fragment;

    public EditorActionListener(EpubSearchViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ViewUtils.hideKeyboard(fragment.searchEditText);
            fragment.adapter.reloadItems();
            return true;
        }
        // Other actions keep their default handling.
        return false;
    }
}

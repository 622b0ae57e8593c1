/*
 * Search adapter whose reloadItems reads the fragment's search box and then does one of three
 * things: clears the list, shows an empty message, or runs a search through the fragment's
 * listener. Hits go into the fragment's results list, which is then handed to fragment.adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import ir.zennetro.mybook.adapters.EpubSearchAdapter;
import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

import java.util.List;

public class EpubSearchTriggerAdapter extends EpubSearchAdapter {
    public final EpubSearchViewDialogFragment fragment;

    public EpubSearchTriggerAdapter(EpubSearchViewDialogFragment fragment, Context context, int resource, HighlightTheme reader, Typeface face, boolean nightMode, HighlightList highlights, HighlightSource source) {
        super(context, resource, reader, face, nightMode, highlights, source);
        this.fragment = fragment;
    }
    @Override
    public void reloadItems() {
        // Null, empty or blank text clears the items. Otherwise the untrimmed length decides:
        // under 3 characters shows empty message 1, over 40 shows message 2, and 3 to 40 runs the
        // search. For example, "  ab " is 5 characters, so it passes the length check and searches
        // for "ab".
        if (fragment.searchEditText.getText() == null ||
                StringUtils.isNullOrEmpty(fragment.searchEditText.getText().toString()) ||
                fragment.searchEditText.getText().toString().trim().equalsIgnoreCase("")) {
            fragment.adapter.setAllItems((List) null);
        } else if (fragment.searchEditText.getText().toString().length() < 3) {
            fragment.adapter.showEmptyMessage(1);
        } else if (fragment.searchEditText.getText().toString().length() > 40) {
            fragment.adapter.showEmptyMessage(2);
        } else {
            // Results are cleared before the search, so a null listener leaves an empty list
            // instead of the previous hits.
            fragment.results.clear();
            if (fragment.listener != null) {
                fragment.results.addAll(fragment.listener.search(fragment.searchEditText.getText().toString().trim()));
            }
            fragment.adapter.setAllItems(fragment.results);
        }
    }
}

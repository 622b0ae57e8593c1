/*
 * Watches the in-book search box and, after each edit, asks the dialog's adapter to reload its
 * items; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

/**
 * Re-runs the in-book search through the adapter after each edit of the query.
 */
public class EpubSearchTextWatcher implements TextWatcher {
    public final EpubSearchViewDialogFragment fragment;

    public EpubSearchTextWatcher(EpubSearchViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is read from the fragment at every edit, so it must be set before the box's
        // text first changes.
        fragment.adapter.reloadItems();
    }
}

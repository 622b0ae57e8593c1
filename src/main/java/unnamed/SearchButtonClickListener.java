/*
 * Passes each click straight to the search dialog fragment it was built with; the listener keeps
 * no other state and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

/**
 * Search button of the in-book search dialog.
 */
public final class SearchButtonClickListener implements View.OnClickListener {
    public final EpubSearchViewDialogFragment fragment;

    public SearchButtonClickListener(EpubSearchViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSearchButtonClicked();
    }
}

/*
 * Forwards a click to the search dialog fragment's closeEveryThings method; the fragment stays
 * referenced as long as the view keeps this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

public final class EpubSearchCloseClickListener implements View.OnClickListener {
    public final EpubSearchViewDialogFragment fragment;

    public EpubSearchCloseClickListener(EpubSearchViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeEveryThings();
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

/**
 * Close button of the in-book search dialog: hides the keyboard and closes the dialog.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final EpubSearchViewDialogFragment fragment;

    public CloseButtonClickListener(EpubSearchViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeEveryThings();
    }
}

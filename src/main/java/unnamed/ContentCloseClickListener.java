/*
 * Click handler that calls close() on the EpubContentDialogFragment it was built with; that method
 * does all of the closing work.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

/**
 * Back button of the reader's contents dialog.
 */
public final class ContentCloseClickListener implements View.OnClickListener {
    public final EpubContentDialogFragment fragment;

    public ContentCloseClickListener(EpubContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}

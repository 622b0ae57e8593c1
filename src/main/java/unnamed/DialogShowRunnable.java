package unnamed;

import android.app.Dialog;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

/**
 * Shows the search dialog once its delay has passed, unless the fragment has left its activity
 * meanwhile.
 */
public class DialogShowRunnable implements Runnable {
    public final EpubSearchViewDialogFragment fragment;
    public final Dialog dialog;

    public DialogShowRunnable(EpubSearchViewDialogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && !dialog.isShowing()) {
            dialog.show();
        }
    }
}

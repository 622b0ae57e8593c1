package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

/**
 * Confirm of deleting a downloaded book: deletes it locally and closes the options dialog.
 */
public final class BookDeleteListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public BookDeleteListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DownloadedBookOptionsDialogFragment.removeBook(fragment);
    }
}

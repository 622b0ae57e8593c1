package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Confirm listener for removing the book's subscription: asks the server to unsubscribe the
 * book; DownloadedBookOptionsCallback2 reports the result to the dialog.
 */
public final class DownloadedBookOptionsHolder implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadedBookOptionsHolder(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Communicator.unsubscribeBooks2(fragment.book.id, new DownloadedBookOptionsCallback2(this));
    }
}

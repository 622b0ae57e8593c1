package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Confirm of the account-wide delete: deletes the downloaded book; when the checkbox was ticked
 * (offered only while the account holds an active copy) the book is also archived on the server.
 * The checkbox state arrives as the clicked button's tag (see DismissingCheckClickListener).
 */
public final class AccountBookDeleteListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public AccountBookDeleteListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Boolean.TRUE.equals(v.getTag()))
            Communicator.archiveBooks2(fragment.book.id, new DownloadedBookOptionsCallback(new DownloadedBookOptionsHolder(fragment)));
        DownloadedBookOptionsDialogFragment.removeBook(fragment);
    }
}

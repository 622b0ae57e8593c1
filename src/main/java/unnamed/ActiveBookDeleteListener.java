package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Confirm of deleting an active accessible book: deletes the downloaded book; when the checkbox
 * stays ticked the book is also archived on the server.
 * The checkbox state arrives as the clicked button's tag (see DismissingCheckClickListener).
 */
public final class ActiveBookDeleteListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public ActiveBookDeleteListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Boolean.TRUE.equals(v.getTag()))
            Communicator.archiveBooks2(fragment.book.id, new DownloadedBookOptionsCallback(new DownloadedBookOptionsHolder(fragment)));
        DownloadedBookOptionsDialogFragment.removeBook(fragment);
    }
}

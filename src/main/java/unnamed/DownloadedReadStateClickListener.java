package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Read-state button of the downloaded book options: marks the book read or unread on the server.
 */
public final class DownloadedReadStateClickListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadedReadStateClickListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The local read state follows the server after the next library sync.
        if (BookManager.getInstance(fragment.activity).isRead(fragment.book.id))
            Communicator.markAsUnread2(fragment.book.id, new ReadStateCallback(fragment));
        else
            Communicator.markAsRead2(fragment.book.id, new ReadStateCallback(fragment));
    }
}

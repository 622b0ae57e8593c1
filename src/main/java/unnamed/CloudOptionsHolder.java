package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

/**
 * Confirm button of "delete this book?" in the library book dialog, for a book the account does
 * not hold: the book is deleted from the device only. CloudOptionsCallback reaches the dialog
 * through it as well.
 */
public class CloudOptionsHolder implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public CloudOptionsHolder(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Cancel the download and its notification (id: the negated book id), then delete.
        BookDownloadManager.getInstance(fragment.activity).removeBookDownloads(fragment.book);
        ViewUtils.cancelNotification(-fragment.book.id, fragment.activity);
        BookManager.getInstance(fragment.activity).deleteBook(fragment.book.id);
        fragment.dismiss();
    }
}

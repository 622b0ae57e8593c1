/*
 * Handles the reply to a request from the downloaded-book options dialog: both outcomes stop the
 * read-state button's loading indicator and show any non-empty message. On success the book is
 * saved through BookManager and reloaded, the read state is redrawn and the dialog closes.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public class DownloadedBookCallback implements RequestCallback {

    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadedBookCallback(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        if (!fragment.isAdded()) {
            return;
        }

        this.fragment.btnReadState.hideLoading();
        if (!AppUtils.isNullOrEmpty(error))
            Toast.makeText(this.fragment.activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String success) {
        if (!fragment.isAdded()) {
            return;
        }

        this.fragment.btnReadState.hideLoading();
        BookManager.getInstance(this.fragment.activity).updateBook(this.fragment.book);
        // Digits in the success message are converted by PersianDigits.toPersian before display.
        if (!AppUtils.isNullOrEmpty(success))
            Toast.makeText(this.fragment.activity, PersianDigits.toPersian(success), Toast.LENGTH_SHORT).show();
        // Reloading after updateBook means updateReadState works on the copy BookManager returns,
        // not on the earlier in-memory object.
        this.fragment.book = (
                BookManager.getInstance(this.fragment.activity).getBook(this.fragment.book.id));
        this.fragment.updateReadState();
        this.fragment.dialog.dismiss();
    }
}

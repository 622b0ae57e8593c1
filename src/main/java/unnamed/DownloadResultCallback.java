/*
 * Handles the answer to a request made from a DownloadedBookOptionsDialogFragment. It does nothing
 * once the fragment is no longer added, since its views and activity may be gone. Both outcomes
 * stop the read-state button's loading.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public class DownloadResultCallback implements RequestCallback {

    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadResultCallback(DownloadedBookOptionsDialogFragment BookOptionsDialogFragment) {
        this.fragment = BookOptionsDialogFragment;
    }

    @Override
    public void onSuccess(String message) {
        if (!fragment.isAdded())
            return;
        fragment.btnReadState.hideLoading();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        if (!fragment.isAdded())
            return;
        fragment.btnReadState.hideLoading();

        // On error the book is marked downloaded and reloaded from BookManager by id, so the
        // fragment holds the updated copy. Its read state is then redrawn and the dialog closed.
        BookManager.getInstance(fragment.activity).setBookDownloaded(fragment.book);

        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(fragment.activity, PersianDigits.translate(message), Toast.LENGTH_SHORT).show();
        fragment.book = (BookManager.getInstance(fragment.activity).getBook(fragment.book.id));
        fragment.updateReadState();
        fragment.dialog.dismiss();
    }
}

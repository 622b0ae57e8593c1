/*
 * Handles the result of a CloudOptionsDialogFragment request. Both paths stop the read-state
 * button's loading indicator and toast any non-empty message. Success also marks the book
 * downloaded, reloads it, refreshes the button and closes the dialog.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

public class CloudOptionsCallback2 implements RequestCallback {
    public final CloudOptionsDialogFragment fragment;

    public CloudOptionsCallback2(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        // Results that arrive after the fragment is detached are dropped, so nothing touches the
        // UI of a fragment that is no longer attached.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.btnReadState.hideLoading();

        if (!StringUtils.isNullOrEmpty(error)) {
            Toast.makeText(this.fragment.activity, error, 0)
                .show();
        }
    }

    @Override
    public void onSuccess(String result) {
        if (!this.fragment.isAdded()) {
            return;
        }

        this.fragment.btnReadState.hideLoading();
        BookManager.getInstance(fragment.activity)
                .setBookDownloaded(fragment.book);

        if (!StringUtils.isNullOrEmpty(result)) {
            Toast.makeText(this.fragment.activity,
                    StringUtils.format(result), Toast.LENGTH_SHORT).show();
        }
        // The book is re-read by id after being marked downloaded, so updateReadStateButton works
        // from the record just stored.
        this.fragment.book =
                BookManager.getInstance(
                        this.fragment.activity)
                        .getBook(
                                this.fragment.book.id);
        this.fragment.updateReadStateButton();
        this.fragment.closeDialog();
    }
}

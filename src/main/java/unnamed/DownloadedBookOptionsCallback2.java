/*
 * Reports the server's answer to the unsubscribe request sent by DownloadedBookOptionsHolder: an
 * error is shown as a message, while success shows a toast, removes the book's subscription
 * locally and closes the options fragment.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public class DownloadedBookOptionsCallback2 implements RequestCallback {
    public final DownloadedBookOptionsHolder holder;

    public DownloadedBookOptionsCallback2(DownloadedBookOptionsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String message) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (this.holder.fragment.isAdded()) {
            ((MainActivity) this.holder.fragment.activity).showMessage(null, message, null);
            this.holder.fragment.dismissDialog();
        }
    }

    @Override
    public void onSuccess(String message) {
        if (this.holder.fragment.isAdded()) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.holder.fragment.activity, message, 0).show();
            // The local subscription is removed only after the server has confirmed.
            BookManager.getInstance(this.holder.fragment.activity).unsubscribeBook(this.holder.fragment.book.id);
            this.holder.fragment.dismiss();
            this.holder.fragment.dismissDialog();
        }
    }
}

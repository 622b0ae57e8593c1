/*
 * Reports a request result for the downloaded-book options dialog as a short toast, then closes
 * the dialog: dismiss on success, dismissDialog on error.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public class DownloadedBookOptionsCallback implements RequestCallback {

    public final DownloadedBookOptionsHolder holder;

    public DownloadedBookOptionsCallback(DownloadedBookOptionsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String msg) {
        // Returning when the fragment is no longer added skips the toast and the dismiss, which
        // need the fragment's activity.
        if (!holder.fragment.isAdded()) {
            return;
        }
        Toast.makeText(holder.fragment.activity, msg, Toast.LENGTH_SHORT).show();
        holder.fragment.dismiss();
    }

    @Override
    public void onError(String errorString) {
        if (!holder.fragment.isAdded()) {
            return;
        }
        Toast.makeText(holder.fragment.activity, errorString,
                Toast.LENGTH_SHORT).show();
        holder.fragment.dismissDialog();
    }
}

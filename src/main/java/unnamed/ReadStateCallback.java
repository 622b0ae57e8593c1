package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

/**
 * Result of changing a downloaded book's read state: the server message is shown and the button
 * label refreshed; nothing happens once the dialog is detached.
 */
public class ReadStateCallback implements RequestCallback {
    public final DownloadedBookOptionsDialogFragment fragment;

    public ReadStateCallback(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        report(message);
    }

    @Override
    public void onError(String message) {
        report(message);
    }

    public final void report(String message) {
        if (!fragment.isAdded())
            return;
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        fragment.updateReadState();
    }
}

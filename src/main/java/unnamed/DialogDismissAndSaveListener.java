package unnamed;

import android.view.View;

/**
 * Click listener that dismisses the download dialog and cancels the download whose downloadId the
 * host holds.
 */
public class DialogDismissAndSaveListener implements View.OnClickListener {
    public final DownloadDialogFragment host;

    public DialogDismissAndSaveListener(DownloadDialogFragment downloadDialogFragment) {
        host = downloadDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed only if it exists, and the cancel runs in either case.
        if (host.getDialog() != null) {
            host.getDialog().dismiss();
        }
        BookDownloadManager.getInstance(host.activity).cancelDownload(host.downloadId);
    }
}

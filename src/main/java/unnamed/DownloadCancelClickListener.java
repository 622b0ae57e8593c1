package unnamed;

import android.view.View;

/**
 * Cancel button while the update APK downloads: stops the download, forgets its id and closes
 * the dialog.
 */
public class DownloadCancelClickListener implements View.OnClickListener {
    public final UpdateDialogFragment fragment;

    public DownloadCancelClickListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BookDownloadManager.getInstance(fragment.activity).cancelDownload(fragment.downloadId);
        PreferenceStore2.getInstance(fragment.activity).removeUpdateApkDid();
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
        }
    }
}

package unnamed;

import android.view.View;

/**
 * Cancel button of the update download dialog once the file is downloaded: drops the download,
 * forgets its id and closes the dialog without installing.
 */
public class CloseActionListener implements View.OnClickListener {
    public final DownloadDialogFragment fragment;

    public CloseActionListener(DownloadDialogFragment fragment) {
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

package unnamed;

import android.view.View;

/**
 * Cancel button once the update APK has downloaded: drops the download, forgets its id and closes
 * the dialog without installing.
 */
public class CompleteCancelClickListener implements View.OnClickListener {
    public final UpdateDialogFragment fragment;

    public CompleteCancelClickListener(UpdateDialogFragment fragment) {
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

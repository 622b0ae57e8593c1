package unnamed;

import android.view.View;

import java.io.File;

/**
 * Hands the downloaded update file to the installer. If the file is gone, the old download is
 * cancelled and a new one is started.
 */
public class ConfirmDialogClickListener2 implements View.OnClickListener {
    public final DownloadDialogFragment fragment;
    public final DownloadItem dialogHolder;

    public ConfirmDialogClickListener2(DownloadDialogFragment fragment, DownloadItem dialogHolder) {
        this.fragment = fragment;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the item is a DownloadTask.
        if (new File(((DownloadTask) dialogHolder).path).exists()) {
            AppUtils.installApk(fragment.activity, ((DownloadTask) dialogHolder).path);
            if (this.fragment.getDialog() != null)
                this.fragment.getDialog().dismiss();
        } else {
            BookDownloadManager.getInstance(fragment.activity).cancelDownload(fragment.downloadId);
            this.fragment.loadDownloadId();
        }
    }
}

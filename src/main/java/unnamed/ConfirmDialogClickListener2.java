package unnamed;

import android.view.View;

/**
 * Tries to copy an existing file to the target path first. If the copy fails, the old download is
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
        if (AppUtils.copyFile(DownloadDialogFragment.getTargetPathOf(this.fragment), ((DownloadTask) dialogHolder).path)) {
            if (this.fragment.getDialog() != null)
                this.fragment.getDialog().dismiss();
        } else {
            BookDownloadManager.getInstance(DownloadDialogFragment.getContextOf(fragment)).cancelDownload(DownloadDialogFragment.getDownloadIdOf(fragment));
            DownloadDialogFragment.startDownload(this.fragment);
        }
    }
}

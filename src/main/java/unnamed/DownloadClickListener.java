package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

/**
 * Download bar of the downloaded book options: the download presenter handles the tap (pause or resume).
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadClickListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.downloadPresenter != null)
            fragment.downloadPresenter.onClick(v);
    }
}

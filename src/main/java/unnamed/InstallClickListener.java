package unnamed;

import android.view.View;

/**
 * Install button of the update dialog: hands the downloaded file to the package installer.
 */
public class InstallClickListener implements View.OnClickListener {
    public final UpdateDialogFragment fragment;
    public final DownloadItem item;

    public InstallClickListener(UpdateDialogFragment fragment, DownloadItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppUtils.installApk(fragment.activity, ((DownloadTask) item).path);
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
        }
    }
}

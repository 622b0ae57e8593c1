package unnamed;

import android.content.DialogInterface;

/**
 * Closes the "no storage" alert of the update download dialog.
 */
public class ErrorDismissListener implements DialogInterface.OnClickListener {
    public final DownloadDialogFragment fragment;

    public ErrorDismissListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

/**
 * Hides the update download dialog while the download goes on in the background.
 */
public class UpdateActionListener implements View.OnClickListener {
    public final DownloadDialogFragment fragment;

    public UpdateActionListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
        }
    }
}

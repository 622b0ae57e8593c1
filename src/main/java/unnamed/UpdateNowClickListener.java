package unnamed;

import android.view.View;

/**
 * Update button of the update prompt: starts downloading the new version's APK.
 */
public class UpdateNowClickListener implements View.OnClickListener {
    public final UpdateDialogFragment fragment;

    public UpdateNowClickListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startDownload();
    }
}

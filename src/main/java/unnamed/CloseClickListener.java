/*
 * Forwards a tap on its view to the held dialog fragment's closeDialog; the tapped view itself is
 * not read.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

/**
 * Close button of the cloud book options dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public CloseClickListener(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeDialog();
    }
}

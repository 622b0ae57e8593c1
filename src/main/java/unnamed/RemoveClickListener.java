package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

/**
 * Remove button of the cloud book options: asks to confirm the removal.
 */
public final class RemoveClickListener implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public RemoveClickListener(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.removeFromArchive();
    }
}

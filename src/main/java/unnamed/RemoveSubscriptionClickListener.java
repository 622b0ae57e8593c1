package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

/**
 * Remove-subscription button of the cloud book options: asks to confirm.
 */
public final class RemoveSubscriptionClickListener implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public RemoveSubscriptionClickListener(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.removeSubscription();
    }
}

/*
 * On either outcome, hides the owning activity's loading indicator and shows any non-empty message
 * as a short toast; on success it also runs the owner's onDelete action.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.presentation.components.MservicesActivity;

public class ToastCallback implements RequestCallback {

    public final BookActionClickListener holder;

    public ToastCallback(BookActionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String message) {
        MservicesActivity activity = this.holder.owner.activity;
        // If the activity is gone, nothing happens at all, and in onSuccess that includes skipping
        // onDelete.
        if (activity == null)
            return;
        activity.dismissLoading();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(this.holder.owner.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        MservicesActivity activity = this.holder.owner.activity;
        if (activity == null)
            return;
        activity.dismissLoading();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(this.holder.owner.activity, message, Toast.LENGTH_SHORT).show();
        this.holder.owner.onDelete.run();
    }
}

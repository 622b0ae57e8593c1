package unnamed;

import android.widget.Toast;

import ir.zennetro.presentation.components.MservicesActivity;

public class ToastingCallback implements RequestCallback {
    public final CommunicatorClickListener host;

    public ToastingCallback(CommunicatorClickListener listener) {
        host = listener;
    }

    @Override
    public void onError(String errorMessage) {
        // If the owner's activity is null, the result is dropped. On success that includes the
        // comment flag and onCommentSent.
        MservicesActivity activity = host.owner.activity;
        if (activity == null) return;
        activity.dismissLoading();
        // An empty message still dismisses the loading indicator but shows no toast.
        if (!TextHelper.isNullOrEmpty(errorMessage)) {
            Toast.makeText(host.owner.activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String successMessage) {
        MservicesActivity activity = host.owner.activity;
        if (activity == null) return;
        activity.dismissLoading();
        if (!TextHelper.isNullOrEmpty(successMessage)) {
            Toast.makeText(host.owner.activity, successMessage, Toast.LENGTH_SHORT).show();
        }
        host.owner.comment.showComment = true;
        host.owner.onCommentSent.run();
    }
}

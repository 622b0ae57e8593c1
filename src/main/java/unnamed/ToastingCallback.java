/*
 * Request callback for a comment sent from a menu. Both outcomes stop when the menu listener's
 * activity is null; otherwise they dismiss its loading indicator and toast any non-empty message.
 * Success also marks the comment as shown and runs onCommentSent.
 */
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
        MservicesActivity activity = host.menuClickListener.activity;
        if (activity == null) return;
        activity.dismissLoading();
        if (!StringUtils.isNullOrEmpty(errorMessage)) {
            Toast.makeText(host.menuClickListener.activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String successMessage) {
        MservicesActivity activity = host.menuClickListener.activity;
        if (activity == null) return;
        activity.dismissLoading();
        if (!StringUtils.isNullOrEmpty(successMessage)) {
            Toast.makeText(host.menuClickListener.activity, successMessage, Toast.LENGTH_SHORT).show();
        }
        // The flag is set first, so whatever onCommentSent does already sees showComment as true.
        host.menuClickListener.comment.showComment = true;
        host.menuClickListener.onCommentSent.run();
    }
}

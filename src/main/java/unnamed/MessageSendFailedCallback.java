/*
 * Callback for the result of sending a direct message. An error goes to the fragment's
 * showMessage. Success toasts any non-empty message and marks the fragment as sent.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.SendDirectMessageFragment;

public class MessageSendFailedCallback extends BaseMservicesFragment.ResultCallback {
    public final SendDirectMessageFragment fragment;

    public MessageSendFailedCallback(SendDirectMessageFragment sendDirectMessageFragment) {
        // The qualified super call supplies the fragment as the enclosing instance that the inner
        // ResultCallback class requires.
        sendDirectMessageFragment.super();
        this.fragment = sendDirectMessageFragment;
    }

    @Override
    public void showError(String error) {
        SendDirectMessageFragment.showMessage(this.fragment, error);
    }

    @Override
    public void showSuccess(String message) {
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(this.fragment.getActivity(), message, 0).show();
        }
        SendDirectMessageFragment.setSent(this.fragment, true);
    }
}

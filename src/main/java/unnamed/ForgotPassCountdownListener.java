package unnamed;

import ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment;

/**
 * Countdown listener for the retry button of the forgotten-password code screen: while counting,
 * the button shows the remaining time and stays disabled; at the end it is re-enabled unless a
 * retry request is still running.
 */
public class ForgotPassCountdownListener implements AppConfig.NetworkListener {
    public final ForgotPassConfirmationFragment fragment;

    public ForgotPassCountdownListener(ForgotPassConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long remaining) {
        fragment.btnRetryConfirmText.setText(String.format("%s (%s)", ForgotPassConfirmationFragment.getRetryLabel(fragment), AppConfig.formatDuration(remaining)));
        fragment.btnRetryConfirmText.setEnabled(false);
    }

    @Override
    public void onFinish() {
        fragment.btnRetryConfirmText.setText(ForgotPassConfirmationFragment.getRetryLabel(fragment));
        fragment.btnRetryConfirm.setEnabled(!ForgotPassConfirmationFragment.isRetrying(fragment));
        fragment.btnRetryConfirmText.setEnabled(!ForgotPassConfirmationFragment.isRetrying(fragment));
    }
}

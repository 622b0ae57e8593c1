package unnamed;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;

/**
 * Countdown callbacks for the phone-confirmation retry text: it stays disabled with the time left
 * shown until the countdown ends.
 */
public class RetryConfirmationListener implements AppConfig.NetworkListener {
    public final AddPhoneConfirmationFragment fragment;

    public RetryConfirmationListener(AddPhoneConfirmationFragment addPhoneConfirmationFragment) {
        this.fragment = addPhoneConfirmationFragment;
    }

    @Override
    public void onTick(long remaining) {
        // Shows confirmText followed by the formatted remaining time in parentheses.
        fragment.txtRetryConfirmationText.setText(String.format("%s (%s)", fragment.confirmText, AppConfig.formatDuration(remaining)));
        fragment.txtRetryConfirmationText.setEnabled(false);

    }

    @Override
    public void onFinish() {
        fragment.txtRetryConfirmationText.setText(fragment.retryText);
        // At the end, the button and text are enabled only when the fragment is not busy.
        fragment.btnRetryConfirm.setEnabled(!fragment.busy);
        fragment.txtRetryConfirmationText.setEnabled(!fragment.busy);
    }
}

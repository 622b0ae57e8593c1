/*
 * Drives the retry link of AddEmailConfirmationFragment during a countdown. On each tick the link
 * shows the confirm text followed by the remaining time and stays disabled. On finish it shows the
 * retry text. The retry button and the link are re-enabled only if no send is in progress.
 */
package unnamed;

import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;

public class RetryCountdownCallback implements AppConfig.NetworkListener {
    public final AddEmailConfirmationFragment fragment;

    public RetryCountdownCallback(AddEmailConfirmationFragment addEmailConfirmationFragment) {
        this.fragment = addEmailConfirmationFragment;
    }

    @Override
    public void onTick(long j) {
        // Formats as the confirm text, a space, then AppConfig.formatDuration(j) in parentheses.
        this.fragment.txtRetryConfirmationText.setText(String.format("%s (%s)", new Object[]{AddEmailConfirmationFragment.getConfirmText(this.fragment), AppConfig.formatDuration(j)}));
        this.fragment.txtRetryConfirmationText.setEnabled(false);
    }

    @Override
    public void onFinish() {
        this.fragment.txtRetryConfirmationText.setText(AddEmailConfirmationFragment.getRetryText(this.fragment));
        this.fragment.btnRetryConfirm.setEnabled(!AddEmailConfirmationFragment.isSending(this.fragment));
        this.fragment.txtRetryConfirmationText.setEnabled(!AddEmailConfirmationFragment.isSending(this.fragment));
    }
}

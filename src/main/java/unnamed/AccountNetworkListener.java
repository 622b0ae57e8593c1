package unnamed;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * Follows the resend countdown for the login view's confirmation step: while it runs the resend
 * link shows the remaining time and stays disabled; at the end it is usable again unless a request
 * is in flight.
 */
public class AccountNetworkListener implements AppConfig.NetworkListener {
    public final AccountViewHolder holder;

    public AccountNetworkListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTick(long remaining) {
        holder.txtRetryConfirmationCode.setText(String.format("%s (%s)", holder.confirmationCode, AppConfig.formatDuration(remaining)));
        holder.txtRetryConfirmationCode.setEnabled(false);
        holder.btnRetryConfirm.setEnabled(false);
    }

    @Override
    public void onFinish() {
        holder.txtRetryConfirmationCode.setText(holder.confirmationCode);
        holder.btnRetryConfirm.setEnabled(!holder.inProgress);
        holder.txtRetryConfirmationCode.setEnabled(!holder.inProgress);
    }
}

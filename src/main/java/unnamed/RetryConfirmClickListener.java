package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * "Send the code again" on the confirmation step: requests a new one-time code for the same
 * email or phone. Ignored while the resend countdown runs.
 */
public final class RetryConfirmClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public RetryConfirmClickListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.getInstance().running || AppUtils.isNullOrEmpty(holder.lastAccount))
            return;
        ViewUtils.hideKeyboard(holder.txtConfirmationCode);
        holder.step = 4;
        holder.showLoading();
        AppConfig.getInstance().start();
        boolean email = StringUtils.isEmail(holder.lastAccount);
        Communicator.loginWithPhoneOrEmail(email ? holder.lastAccount : "",
                !email ? StringUtils.normalizePhone(holder.lastAccount.trim()) : "",
                true,
                new AccountCallback(holder));
    }
}

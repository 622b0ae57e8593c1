package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * "Forgot password" on the password step: asks the server to send a one-time code to the entered
 * email or phone instead; on success the holder moves on to the confirmation-code step.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public ForgotPasswordClickListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNullOrEmpty(holder.lastAccount))
            return;
        ViewUtils.hideKeyboard(holder.passwordEditText);
        holder.step = 3;
        Singleton.getInstance().count = 2;
        holder.showLoading();
        boolean email = StringUtils.isEmail(holder.lastAccount);
        Communicator.loginWithPhoneOrEmail(email ? holder.lastAccount : "",
                !email ? StringUtils.normalizePhone(holder.lastAccount.trim()) : "",
                true,
                new AccountAuthCallback2(holder));
    }
}

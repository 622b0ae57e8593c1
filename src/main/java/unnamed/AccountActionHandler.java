/*
 * Receives the result of an account request and updates the holder's screen. On error it
 * re-enables the controls and shows the message. On success it resets the shared config, shows any
 * message as a short toast and fades the holder out.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class AccountActionHandler implements RequestCallback {
    public final AccountViewHolder holder;

    public AccountActionHandler(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String errorMessage) {
        // If the holder's callback returns false, the method stops here, so the controls stay
        // disabled and no error is shown.
        if (!holder.callback.onError(holder.activity.getResources().getString(2131755391))) {
            return;
        }
        Singleton.getInstance().count = 4;
        holder.enableControls();
        holder.showError(errorMessage);
    }

    @Override
    public void onSuccess(String message) {
        // This runs before the callback check, so the config is reset even when the callback
        // returns false.
        AppConfig.getInstance().reset();
        if (!holder.callback.onSuccess(message)) {
            return;
        }
        holder.enableControls();
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(holder.activity, message, Toast.LENGTH_SHORT).show();
        }
        holder.step = 5;
        AccountViewHolder.fadeOutHolder(holder);
    }
}

/*
 * Handles the result of an account request for an AccountViewHolder. Each outcome is first passed
 * to the holder's callback, and the holder's controls are re-enabled and the message shown only
 * when that callback returns true.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class AccountAuthCallback implements RequestCallback {
    public final AccountViewHolder holder;

    public AccountAuthCallback(AccountViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onSuccess(String successMessage) {
        // The success path also goes through the callback's onError, with a resource string
        // instead of the server text. A false return leaves the holder unchanged.
        if (!this.holder.callback.onError(this.holder.activity.getResources().getString(2131755391))) {
            return;
        }
        Singleton.getInstance().count = 4;
        this.holder.enableControls();
        this.holder.showError(successMessage);
    }

    @Override
    public void onError(String errorMessage) {
        if (!this.holder.callback.onError(errorMessage)) {
            return;
        }
        // The password field is emptied before controls come back, so the user retypes it after a
        // failure.
        this.holder.passwordEditText.setText("");
        this.holder.enableControls();
        // A null or empty message skips the toast but still re-enables the controls.
        if (!AppUtils.isNullOrEmpty(errorMessage)) {
            Toast.makeText(this.holder.activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}

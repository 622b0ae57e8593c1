package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * Done on the password field starts the login, like the login button.
 */
public class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final AccountViewHolder holder;

    public PasswordEditorActionListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Not consumed, so the default IME handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.loginBtnListener();
        }
        return false;
    }
}

/*
 * Editor action listener bound to an account view holder; action ids other than Done are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * Triggers the login button action when IME_ACTION_DONE is pressed.
 */
public class LoginOnEditorActionListener implements TextView.OnEditorActionListener {

    public final AccountViewHolder holder;

    public LoginOnEditorActionListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.loginBtnListener();
        }
        // Returning false even after handling Done leaves the event unconsumed, so the editor's
        // default handling of the action still runs.
        return false;
    }
}

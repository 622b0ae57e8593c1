/*
 * Calls the account holder's sendConfirmListener when the keyboard reports the Done action; other
 * actions are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class EditorActionSendListener implements TextView.OnEditorActionListener {
    public final AccountViewHolder holder;

    public EditorActionSendListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.sendConfirmListener();
        }
        // Returning false leaves the action unconsumed, so the TextView's own handling of it still
        // runs.
        return false;
    }
}

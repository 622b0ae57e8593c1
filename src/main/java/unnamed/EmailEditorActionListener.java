/*
 * Submits the email confirmation when the keyboard's Done action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;

public class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final AddEmailConfirmationFragment fragment;

    public EmailEditorActionListener(AddEmailConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every other action id is ignored; both paths return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.sendConfirmListener();
            return false;
        }
        return false;
    }
}

/*
 * Triggers sending the phone confirmation when the keyboard's Done action fires on the text field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;

public class PhoneConfirmEditorActionListener implements TextView.OnEditorActionListener {
    public final AddPhoneConfirmationFragment fragment;

    public PhoneConfirmEditorActionListener(AddPhoneConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE)
            fragment.sendConfirmListener();

        // Returning false leaves the action unconsumed, so the editor still runs its default Done
        // handling.
        return false;
    }
}

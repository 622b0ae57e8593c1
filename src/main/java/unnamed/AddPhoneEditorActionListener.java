/*
 * Watches an editor's IME actions and, when the Done action arrives, runs the fragment's add-phone
 * handling as if its button had been pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.fragments.AddPhoneFragment;

public class AddPhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final AddPhoneFragment fragment;

    public AddPhoneEditorActionListener(AddPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            fragment.addPhoneBtnListener();
        // Returning false even after handling Done leaves the event unconsumed, so the editor's
        // default handling still runs.
        return false;
    }
}

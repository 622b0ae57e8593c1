/*
 * Editor action handler for the add-email field; it runs the fragment's add-email button handler
 * when the keyboard reports Done.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.mybook.fragments.AddEmailFragment;

public class EmailEditorActionListener2 implements TextView.OnEditorActionListener {
    public final AddEmailFragment fragment;

    public EmailEditorActionListener2(AddEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.addEmailBtnListener();
        }

        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }
}

/*
 * Handles the done key in a dialog's text field: it closes the activity's input dialog, then
 * passes the typed text to a click listener through a button's tag.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;

public class DialogSubmitListener implements TextView.OnEditorActionListener {
    public final Button button;
    public final EditText textField;
    public final View.OnClickListener listener;
    public final MservicesActivity activity;

    public DialogSubmitListener(MservicesActivity activity, View.OnClickListener listener, Button button, EditText textField) {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
        this.textField = textField;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i == 6) {
            MservicesActivity.getInputDialog(activity).dismiss();
            if (listener != null) {
                // The text is put in the button's tag before onClick, so the listener reads it
                // with getTag; with no listener the dialog still closes.
                this.button.setTag(this.textField.getText().toString());
                listener.onClick(this.button);
            }
        }
        // Returning false lets the text view carry on with its default handling of the action.
        return false;
    }

}

package unnamed;

import android.view.View;
import android.widget.Button;

import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;

/**
 * Ok of the input dialog: closes it and hands the button, tagged with the entered text, to the
 * caller's listener.
 */
public class InputOkListener implements View.OnClickListener {
    public final MservicesActivity activity;
    public final View.OnClickListener listener;
    public final Button button;
    public final EditText textField;

    public InputOkListener(MservicesActivity activity, View.OnClickListener listener, Button button, EditText textField) {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
        this.textField = textField;
    }

    @Override
    public void onClick(View view) {
        MservicesActivity.getInputDialog(activity).dismiss();
        if (listener != null) {
            button.setTag(textField.getText().toString());
            listener.onClick(button);
        }
    }
}

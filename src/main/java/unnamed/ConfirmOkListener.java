package unnamed;

import android.view.View;
import android.widget.Button;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Ok of the confirm dialog: closes it, then hands the button to the caller's listener.
 */
public class ConfirmOkListener implements View.OnClickListener {
    public final MservicesActivity activity;
    public final View.OnClickListener listener;
    public final Button button;

    public ConfirmOkListener(MservicesActivity activity, View.OnClickListener listener, Button button) {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        MservicesActivity.getConfirmDialog(activity).dismiss();
        if (listener != null)
            listener.onClick(button);
    }
}

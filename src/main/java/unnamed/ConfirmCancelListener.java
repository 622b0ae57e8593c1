package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * A tap outside the message box closes the message dialog.
 */
public class ConfirmCancelListener implements View.OnClickListener {
    public final MservicesActivity activity;

    public ConfirmCancelListener(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MservicesActivity.getMessageDialog(activity).dismiss();
    }
}

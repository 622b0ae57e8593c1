package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Cancel of the input dialog: closes it, then runs the caller's action if any.
 */
public class InputCancelListener implements View.OnClickListener {
    public final MservicesActivity activity;
    public final Runnable cancelAction;

    public InputCancelListener(MservicesActivity activity, Runnable cancelAction) {
        this.activity = activity;
        this.cancelAction = cancelAction;
    }

    @Override
    public void onClick(View view) {
        MservicesActivity.getInputDialog(activity).dismiss();
        if (cancelAction != null)
            cancelAction.run();
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * A tap outside the box closes the confirm dialog, as cancel would (without its action).
 */
public class ConfirmLayoutClickListener implements View.OnClickListener {
    public final MservicesActivity activity;

    public ConfirmLayoutClickListener(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MservicesActivity.getConfirmDialog(activity).dismiss();
    }
}

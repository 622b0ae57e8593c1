/*
 * Click handler that dismisses the dialog returned by MservicesActivity.getConfirmCheckDialog for
 * the activity it was built with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class CheckConfirmCancelListener implements View.OnClickListener {
    public final MservicesActivity activity;

    public CheckConfirmCancelListener(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is fetched through the static accessor on every click rather than kept in a
        // field.
        MservicesActivity.getConfirmCheckDialog(activity).dismiss();
    }
}

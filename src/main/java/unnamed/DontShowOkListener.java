/*
 * Click handler that dismisses the stored dialog first and then runs the optional action. A null
 * action is skipped, so only the dismissal happens.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class DontShowOkListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Runnable dismissAction;

    public DontShowOkListener(MservicesActivity activity, Dialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.dismissAction = runnable;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dismissAction != null)
            dismissAction.run();
    }
}

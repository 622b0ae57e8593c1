/*
 * Click handler that first dismisses the activity's confirm dialog and then runs an optional
 * follow-up action.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class DialogDismissListener4 implements View.OnClickListener {
    public final Runnable dismissAction;
    public final MservicesActivity activity;

    public DialogDismissListener4(MservicesActivity activity, Runnable runnable) {
        this.activity = activity;
        this.dismissAction = runnable;
    }

    @Override
    public void onClick(View view) {
        MservicesActivity.getConfirmDialog(this.activity).dismiss();
        Runnable runnable = this.dismissAction;
        // A null action is allowed; the click then only dismisses the dialog.
        if (runnable != null) {
            runnable.run();
        }
    }
}

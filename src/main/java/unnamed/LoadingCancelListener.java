/*
 * Adapts a dialog cancel callback to a plain Runnable, so cancelling a loading dialog runs
 * whatever action the caller supplied.
 */
package unnamed;

import android.content.DialogInterface;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Runs the caller's action when the loading dialog is cancelled.
 */
public class LoadingCancelListener implements DialogInterface.OnCancelListener {
    public final MservicesActivity activity;
    public final Runnable cancelAction;

    public LoadingCancelListener(MservicesActivity activity, Runnable cancelAction) {
        this.activity = activity;
        this.cancelAction = cancelAction;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null action is allowed; cancelling then does nothing here.
        if (cancelAction != null)
            cancelAction.run();
    }
}

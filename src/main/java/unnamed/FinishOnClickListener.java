/*
 * Click handler that closes the given CrashReportActivity by calling its finish method on any
 * click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.utils.CrashReportActivity;

public class FinishOnClickListener implements View.OnClickListener {
    public final CrashReportActivity activity;

    public FinishOnClickListener(CrashReportActivity crashReportActivity) {
        this.activity = crashReportActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Click listener that dismisses the activity's confirm-check dialog, fetched through a static
 * accessor on MservicesActivity, on every click.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class CheckConfirmLayoutListener implements View.OnClickListener {
	public final MservicesActivity activity;

	public CheckConfirmLayoutListener(MservicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MservicesActivity.getConfirmCheckDialog(activity).dismiss();
	}
}

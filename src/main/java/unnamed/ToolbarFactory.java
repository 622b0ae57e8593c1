/*
 * Action bar whose bindView forwards each view and its matched command id to the activity's
 * onPageAction, so the activity handles page actions.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class ToolbarFactory extends BaseActionBar {

	public final MservicesActivity activity;

	public ToolbarFactory(MservicesActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void bindView(View view, int matchedCommandId) {
		activity.onPageAction(view, matchedCommandId);
	}

}

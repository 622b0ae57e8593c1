/*
 * Click listener that passes each clicked view to the activity's onTabButtonClicked, so the
 * activity does all of the tab handling.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class TabClickListener2 implements View.OnClickListener {

    public final MservicesActivity activity;

    public TabClickListener2(MservicesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTabButtonClicked(v);
    }
}

/*
 * On click, runs AppUtils.checkAccountComplete on the settings presenter's activity with the flag
 * set to true, and touches no other state.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener2 implements View.OnClickListener {
    public final SettingsPresenter settings;

    public ToggleClickListener2(SettingsPresenter settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        AppUtils.checkAccountComplete(SettingsPresenter.getActivity(settings), true);
    }
}

/*
 * Skips the pending update through UpdateDialogFragment.skipUpdate whenever the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

public class UpdateActionClickListener implements View.OnClickListener {

    public final UpdateDialogFragment fragment;

    public UpdateActionClickListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UpdateDialogFragment.skipUpdate(this.fragment);
    }
}

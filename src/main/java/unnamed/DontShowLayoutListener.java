/*
 * Click listener that dismisses the given dialog; the activity argument is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class DontShowLayoutListener implements View.OnClickListener {

    public final Dialog dialog;

    public DontShowLayoutListener(MservicesActivity mservicesActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

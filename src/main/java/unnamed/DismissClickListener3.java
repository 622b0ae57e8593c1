/*
 * Click listener that dismisses the input dialog obtained from the given MservicesActivity through
 * its static getInputDialog accessor.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public class DismissClickListener3 implements View.OnClickListener {

    public final MservicesActivity activity;

    public DismissClickListener3(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MservicesActivity.getInputDialog(activity).dismiss();
    }
}

/*
 * Click handler for ConfirmDialog that reports a fixed choice of 90 minutes to the dialog's
 * listener, if one is set, and then always dismisses the dialog.
 */
package unnamed;

import android.view.View;

public class RotateClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public RotateClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (ConfirmDialog.getListener(this.dialog) != null) {
            ConfirmDialog.getListener(this.dialog).onMinutesChosen(90);
        }

        dialog.dismiss();
    }
}

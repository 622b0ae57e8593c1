/*
 * Click listener that dismisses the ConfirmDialog it was built with, whichever view is clicked.
 */
package unnamed;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final ConfirmDialog confirmDialog;

    public DialogDismissListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
    }
}

/*
 * Click handler that reports a 45-minute choice to the dialog's listener, if one is set, and then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogDismissClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (ConfirmDialog.getListener(dialog) != null) {
            ConfirmDialog.getListener(dialog).onMinutesChosen(45);
        }
        // Dismissal happens even when no listener is registered.
        dialog.dismiss();
    }
}

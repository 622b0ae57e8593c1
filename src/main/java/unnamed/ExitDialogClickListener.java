/*
 * Click handler that ends the process; the presenter passed to the constructor is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and exits the application.
 */
public class ExitDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public ExitDialogClickListener(OrderBookPresenter presenter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // System.exit stops the whole process with status 0, so nothing runs after this call.
        System.exit(0);
    }
}

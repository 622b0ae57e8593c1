package unnamed;

import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;

/**
 * Chooses the subscription through the dialog's listener if one is set; the dialog is dismissed either way.
 */
public final class ChooseBookOrderClickListener implements View.OnClickListener {
    public final ChooseBookOrderDialog dialog;

    public ChooseBookOrderClickListener(ChooseBookOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSubscriptionChosen();
        }
        dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;

/**
 * The buy text of the order dialog: chooses a direct purchase through the dialog's listener if
 * one is set; the dialog is dismissed either way.
 */
public final class BuyTextClickListener implements View.OnClickListener {
    public final ChooseBookOrderDialog dialog;

    public BuyTextClickListener(ChooseBookOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onPurchaseChosen();
        }
        dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;

/**
 * A tap outside the order dialog's content closes it without choosing.
 */
public final class OrderDialogOutsideClickListener implements View.OnClickListener {
    public final ChooseBookOrderDialog dialog;

    public OrderDialogOutsideClickListener(ChooseBookOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

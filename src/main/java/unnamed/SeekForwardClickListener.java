package unnamed;

import android.view.View;

/**
 * Chooses 30 minutes and then always closes the dialog, even with no listener attached.
 */
public class SeekForwardClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public SeekForwardClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getListener(dialog) != null)
            ConfirmDialog.getListener(dialog).onMinutesChosen(30);
        dialog.dismiss();
    }
}

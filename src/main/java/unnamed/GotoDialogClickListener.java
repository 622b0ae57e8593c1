/*
 * Click listener bound to one NewPDFReaderActivity; every click on its view opens that activity's
 * go-to dialog through showGotoDialog.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public final class GotoDialogClickListener implements View.OnClickListener {
    public final NewPDFReaderActivity activity;

    public GotoDialogClickListener(NewPDFReaderActivity newPDFReaderActivity) {
        this.activity = newPDFReaderActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showGotoDialog();
    }
}

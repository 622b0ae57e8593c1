/*
 * On click, dismisses the goto dialog of the given NewPDFReaderActivity, looking it up through the
 * static getGotoDialog each time.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public class PdfDismissClickListener2 implements View.OnClickListener {
    public final NewPDFReaderActivity activity;
    public PdfDismissClickListener2(NewPDFReaderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        NewPDFReaderActivity.getGotoDialog(this.activity).dismiss();
    }
}

/*
 * Click handler that dismisses the go-to dialog held by the PDF reader activity it was built with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public class PdfDismissClickListener implements View.OnClickListener {
   public final NewPDFReaderActivity activity;

   public PdfDismissClickListener(NewPDFReaderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      NewPDFReaderActivity.getGotoDialog(this.activity).dismiss();
   }
}

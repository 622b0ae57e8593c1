/*
 * Click listener that forwards any click on its view to the PDF reader activity's home handler,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final NewPDFReaderActivity activity;

    public HomeClickListener(NewPDFReaderActivity readerActivity) { activity = readerActivity; }

    @Override
    public void onClick(View v) {
        activity.onHomeClick();
    }
}

/*
 * When run, applies the top inset to a PDF reader activity and then turns its fullscreen mode off.
 */
package unnamed;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public class PdfReaderRunnable implements Runnable {
    public final NewPDFReaderActivity activity;

    public PdfReaderRunnable(NewPDFReaderActivity fragment) {
        this.activity = fragment;
    }

    @Override
    public void run() {
        NewPDFReaderActivity.applyTopInset(activity);
        ViewUtils.setFullscreen(activity, false);
    }
}

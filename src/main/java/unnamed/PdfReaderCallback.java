package unnamed;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

/**
 * Holds the activity reference and adds no behaviour of its own.
 */
public class PdfReaderCallback implements ActivityCallback {
    public final NewPDFReaderActivity activity;

    public PdfReaderCallback(NewPDFReaderActivity activity){
        this.activity = activity;
    }
}

package unnamed;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

/**
 * Slides the PDF reader's loading page away once the document's first page is shown.
 */
public class LoadCompleteListener implements OnLoadCompleteListener {
    public final NewPDFReaderActivity activity;

    public LoadCompleteListener(NewPDFReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(int pageCount) {
        NewPDFReaderActivity.runLoadingAnimation(activity);
    }
}

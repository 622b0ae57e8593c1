package unnamed;

import ir.privazo.privazo_epub.view.EpubReaderView;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * The EPUB reader activity's page navigator: pages turn only while no text selection is open on
 * the page.
 */
public class ReaderPageNavigator extends PageNavigator {
    public final EpubReaderActivity activity;

    public ReaderPageNavigator(EpubReaderActivity activity, ReaderController pageSource, Mode mode,
            EpubReaderView currentPage, EpubReaderView secondView, boolean rtl, TocListener callback) {
        super(pageSource, mode, currentPage, secondView, rtl, callback);
        this.activity = activity;
    }

    @Override
    public boolean isAnimationReady() {
        // nothing to turn before the first page is laid out; a selection keeps the page in place
        return currentLocation != null && EpubReaderActivity.getHighlightSelection(activity) == null;
    }
}

/*
 * Captures a reader activity, page view, data source and highlight. This lets the static
 * showHighlightNote call run later, wherever a Runnable is accepted, with exactly these four
 * values.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

public class EpubHighlightRunnable implements Runnable {
    public final EpubReaderActivity activity;
    public final EpubTextView page;
    public final EpubDataSource dataSource;
    public final BookHighlight highlight;

    public EpubHighlightRunnable(EpubReaderActivity activity, EpubTextView page, EpubDataSource dataSource,
                                 BookHighlight highlight) {
        this.activity = activity;
        this.page = page;
        this.dataSource = dataSource;
        this.highlight = highlight;
    }

    @Override
    public void run() {
        EpubReaderActivity.showHighlightNote(activity, page, dataSource, highlight);
    }
}

/*
 * Answers a HighlightSource's table-of-contents and page-position lookups by forwarding each to
 * the reader fetched from the EpubReaderActivity on every call.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubReaderDelegate implements HighlightSource {
    public final EpubReaderActivity reader;

    public EpubReaderDelegate(EpubReaderActivity activity) {
        this.reader = activity;
    }

    @Override
    public int getTocPosition(TocItem item) {
        return EpubReaderActivity.getReader(this.reader).getTocPosition(item);
    }

    @Override
    public int getPagePosition(TextPosition textPosition) {
        return EpubReaderActivity.getReader(this.reader).pageOfLocation(textPosition);
    }
}

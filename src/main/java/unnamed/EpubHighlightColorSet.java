/*
 * A HighlightColorSet bound to one EpubReaderActivity held in a final field; it declares no
 * methods itself.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubHighlightColorSet implements HighlightColorSet {
    public final EpubReaderActivity activity;

    public EpubHighlightColorSet(EpubReaderActivity epubReaderActivity) {
        this.activity = epubReaderActivity;
    }
}

/*
 * EpubPageView for a given position that also holds a reference to the EPUB reader activity.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubReaderSetting extends EpubPageView {

    public final EpubReaderActivity activity;

    public EpubReaderSetting(EpubReaderActivity activity, int position) {
        super(position);
        this.activity = activity;
    }
}

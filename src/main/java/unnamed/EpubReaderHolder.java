/*
 * Adapts an EpubReaderActivity to the EpubReaderHost interface, keeping the activity in a final
 * field set once by the constructor.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubReaderHolder implements EpubReaderHost {

    public final EpubReaderActivity activity;

    public EpubReaderHolder(EpubReaderActivity activity) {
        this.activity = activity;
    }
}

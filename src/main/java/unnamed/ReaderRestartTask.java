/*
 * Runnable that calls EpubReaderActivity.togglePanels with true on the stored activity each time
 * it runs, so the panel change can be deferred by posting it.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ReaderRestartTask implements Runnable {
    public final EpubReaderActivity ac;

    public ReaderRestartTask(EpubReaderActivity epubReaderActivity) {
        this.ac = epubReaderActivity;
    }

    @Override
    public void run() {
        EpubReaderActivity.togglePanels(this.ac, true);
    }
}

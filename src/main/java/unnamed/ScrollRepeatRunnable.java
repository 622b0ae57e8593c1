/*
 * Repeats a backward move while the reader callback exists: it reposts itself and shortens each
 * delay by 30 ms, down to a floor of 100 ms.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ScrollRepeatRunnable implements Runnable {
    public final EpubDataSource owner;

    public ScrollRepeatRunnable(EpubDataSource epubDataSource) {
        this.owner = epubDataSource;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.hideRequested = false;

        EpubReaderHost callback = this.owner.callback;
        if (callback != null) {
            EpubReaderActivity.moveBackward(((EpubReaderHolder) callback).activity);
            this.owner.handler.postDelayed(this, this.owner.fadeDuration);
            // The delay is lowered after reposting, so the new value applies to the next run.
            // Example: 250 then 220 and so on, with 100 reached after five steps.
            this.owner.fadeDuration = Math.max(100, this.owner.fadeDuration - 30);
        }
    }
}

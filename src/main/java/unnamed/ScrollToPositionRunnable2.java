/*
 * When run, scrolls the search dialog fragment's list to the fragment's position, reading that
 * position at run time.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

public class ScrollToPositionRunnable2 implements Runnable {
    public final EpubSearchViewDialogFragment fragment;

    public ScrollToPositionRunnable2(EpubSearchViewDialogFragment epubSearchViewDialogFragment) {
        fragment = epubSearchViewDialogFragment;
    }

    @Override
    public void run() {
        fragment.listView.scrollToPosition(fragment.position);
    }
}

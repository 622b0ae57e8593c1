package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;

/**
 * Posted by loadBook so it runs after the first layout pass: places the top panel below the
 * status bar and opens the book file in the background. When the task ends, the activity shows
 * the last read position.
 */
public final class ReaderStartRunnable implements Runnable {
    public final EpubReaderActivity activity;
    public final boolean reload;

    public ReaderStartRunnable(EpubReaderActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        EpubReaderActivity.applyStatusBarMargin(activity);
        // loadBook made a new controller for this book, so the file is opened again on reload too.
        BookFile bookFile = EpubReaderActivity.getBookFile(activity);
        new EpubReaderActivity.LoadBookTask(activity).executeOnExecutor(
                EpubReaderActivity.LoadBookTask.THREAD_POOL_EXECUTOR, bookFile.storagePath,
                bookFile.getWrappedKeyString());
    }
}

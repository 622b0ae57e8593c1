/*
 * Handles failed downloads in one of two ways. For items of type 8 that failed with an expired
 * network token, it resets the affected book files to a not-downloaded state, takes their tasks
 * out of the download queue and restarts them. The static set BookDownloadManager2.removedIds
 * records which books have already been through the full reset. Other failures are saved through
 * HockeyApp's ExceptionHandler, but only when they are retryable and auto download is on.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import net.hockeyapp.android.ExceptionHandler;
import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookUrlExpiredEvent;
import ir.zennetro.mybook.taghchecore.exception.TaghcheNeneException;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;
import nene.downloadmanager.exceptions.downloadfail.TaghcheNetworkTokenExpiredException;

/**
 * Handles failed downloads: restarts the files of a book whose network token
 * expired and reports other retryable failures.
 */
public class DownloadFailureHandler implements DownloadFailureCallback {

    public final BookDownloadManager2 delegate;
    public final Context context;

    public DownloadFailureHandler(BookDownloadManager2 delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void handleDownloadFailure(DownloadItem item, NeneDownloadFailException throwable) {
        // A null exception leaves nothing to handle, so the method returns before any lookup.
        if (throwable == null) return;

        if (delegate.getItemType(item) == 8 && throwable instanceof TaghcheNetworkTokenExpiredException) {
            BookFile bookFile = BookManager.getInstance(context)
                    .getBookFile(delegate.getFileId(item));

            // If the book id is already in removedIds, only this one file is reset and restarted.
            // Otherwise the else branch resets the whole book and adds its id, so later token
            // failures for its other files take this shorter path.
            if (BookDownloadManager2.removedIds.contains(bookFile.getBook().getId())) {
                DownloadItem di = BookDownloadManager2.getDownloadManager(delegate)
                        .getItemByKey(BookDownloadManager2.fileKeyOf(delegate, bookFile.getBook(), bookFile));
                // Marks the file as not downloaded and drops its path before saving the record,
                // so no stale storage location survives.
                bookFile.setDownloadId(-4);
                bookFile.setStoragePath(null);
                BookManager.getInstance(context).updateBook(bookFile.getBook());
                if (di != null) {
                    DownloadTask task = (DownloadTask) di;
                    ((DownloadQueue) BookDownloadManager2.getDownloadManager(delegate).queue).remove(task);
                    BookDownloadManager2.getDownloadManager(delegate).restart(task.id, false);
                }
            } else {
                BookWrapper book = bookFile.getBook();
                BookDownloadManager2.removedIds.add(book.getId());
                // Only files from getDownloadedFiles are visited. Each one whose task is not in
                // state 140 is reset, saved and restarted, while files with no task or with a task
                // in state 140 are left as they are.
                for (BookFile file : book.getDownloadedFiles()) {
                    DownloadItem di = BookDownloadManager2.getDownloadManager(delegate)
                            .getItemByKey(BookDownloadManager2.fileKeyOf(delegate, book, file));
                    if (di != null) {
                        DownloadTask task = (DownloadTask) di;
                        if (task.state != 140) {
                            file.setDownloadId(-4);
                            file.setStoragePath(null);
                            BookManager.getInstance(context).updateBook(file.getBook());

                            ((DownloadQueue) BookDownloadManager2.getDownloadManager(delegate).queue).remove(task);
                            BookDownloadManager2.getDownloadManager(delegate).restart(task.id, false);
                        }
                    }
                }
                // The book is read back from BookManager after the resets, so the posted event
                // carries the saved record; a refresh of the book's links is then queued.
                EventBus.getDefault().post(new AudioBookUrlExpiredEvent(BookManager.getInstance(context).getBook(book.getId())));
                PreferenceStore2.enqueueRefreshBookLinks(book.getId());
            }
        } else if (BookDownloadManager2.isRetryableError(throwable) && delegate.isAutoDownloadEnabled()) {
            // Failures that are neither a type-8 token expiry nor retryable while auto download is
            // on are dropped without any action.
            ExceptionHandler.saveException(new TaghcheNeneException(throwable), null, new SubscriptionDetailsItem(this, item));
        }
    }
}

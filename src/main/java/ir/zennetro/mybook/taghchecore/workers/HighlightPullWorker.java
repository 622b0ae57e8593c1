/*
 * Background job that asks the highlight service to pull one book's highlights for the current
 * account. It reads the book id from the input data. It returns success without any request when
 * the id is absent, the book is unknown, the book reports canRead, or the account lacks email and
 * phone. Otherwise it starts the pull and blocks in the base class until HighlightPullCallback
 * reports back.
 */
package ir.zennetro.mybook.taghchecore.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import unnamed.HighlightPullCallback;
import unnamed.BookManager;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;

public class HighlightPullWorker extends PrivazoBaseWorker {

    public static final String TAG = HighlightPullWorker.class.getSimpleName();

    public HighlightPullWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String tag = TAG;
        Object o = getInputData().getKeyValueMap().get("bookId");
        // Only an Integer stored under "bookId" counts; a missing key or any other type becomes
        // -1, which ends the job as a success, so WorkManager does not retry it.
        int bookId = o instanceof Integer ? (Integer) o : -1;
        if (bookId == -1) {
            return Result.success();
        }
        BookWrapper book = BookManager.getInstance(getApplicationContext()).getBook(bookId);
        if (book == null || book.canRead()) {
            return Result.success();
        }
        if (!AppUtils.hasEmailAndPhone(getApplicationContext()))
            return Result.success();
        AccountBook accountBook = book.findAccountBook(PreferenceStore2.getInstance(getApplicationContext()).getAccount().getUserId());
        // A user with no matching account book sends an empty label instead of null.
        String label = accountBook == null ? "" : accountBook.getLabel();
        int userId = PreferenceStore2.getInstance(getApplicationContext()).getAccount().getUserId();
        Communicator.getHighlightService().pullHighlight(bookId, userId, label, new HighlightPullCallback(HighlightPullWorker.this, getApplicationContext(), userId, bookId));
        // The request is started before waiting, so the callback can release the base-class latch;
        // this call returns only once that happens.
        return super.doWork();
    }
}

package ir.zennetro.mybook.taghchecore.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;

import unnamed.OrderBook2Callback;

/**
 * Asks the server again for a book's order links, marked by the false flag in the request and the
 * true flag in the call, then waits for OrderBook2Callback.
 */
public class RefreshBookLinksWorker extends PrivazoBaseWorker {

    public static final String TAG = RefreshBookLinksWorker.class.getSimpleName();

    /**
     * Creates an instance of {@link RefreshBookLinksWorker} on the specified {@link Context}
     * and configured with the specified {@link WorkerParameters}
     *
     * @param context The application {@link Context}
     * @param params  Parameters to setup the internal state of this worker
     */
    public RefreshBookLinksWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String tag = TAG;
        Object o = getInputData().getKeyValueMap().get("bookId");
        // A missing or non-Integer "bookId" ends the job as a success, with nothing to retry.
        int bookId = o instanceof Integer ? (Integer) o : -1;
        if (bookId == -1) {
            return Result.success();
        }
        Communicator.orderBook2(new OrderBookRequest(getApplicationContext(), bookId, false),
                true, new OrderBook2Callback(RefreshBookLinksWorker.this, bookId));
        return super.doWork();
    }
}

/*
 * Background job that sends the current account's uncommitted highlights to the highlight service
 * in a single request. It checks for pending highlights and a registered email and phone before
 * building anything. Each early exit returns success, so WorkManager does not retry the job. The
 * outcome flows from HighlightPushResponseCallback through HighlightPushWorkerCallback back to
 * this worker, whose inherited doWork waits for it.
 */
package ir.zennetro.mybook.taghchecore.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.request.HighlightPushRequest;

import unnamed.HighlightPushWorkerCallback;
import unnamed.BookManager;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;
import unnamed.HighlightPushResponseCallback;

/**
 * Pushes locally uncommitted highlights, at most 40 per run. The latch in the base class holds the
 * worker until HighlightPushWorkerCallback finishes it.
 */
public class HighlightPushWorker extends PrivazoBaseWorker {

    public static final String TAG = HighlightPushWorker.class.getSimpleName();

    public HighlightPushWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Start highlight push.
     */
    @Override
    public Result doWork() {
        String tag = TAG;
        // Checked first so that no request is built when nothing is pending.
        if (!BookManager.getInstance(getApplicationContext()).hasUncommittedHighlights()) {
            return Result.success();
        }
        if (!AppUtils.hasEmailAndPhone(getApplicationContext()))
            return Result.success();
        BookHighlight[] highlights = BookManager.getInstance(getApplicationContext()).getUncommittedHighlights(40);
        HighlightPushRequest limParams = new HighlightPushRequest(getApplicationContext(),
                PreferenceStore2.getInstance(getApplicationContext()).getAccount().getUserId(), highlights);
        // If the built request reports no data, the job ends as a success without a network call.
        if (!limParams.containsData()) {
            return Result.success();
        }
        HighlightPushWorkerCallback callback = new HighlightPushWorkerCallback(HighlightPushWorker.this);
        HighlightPushResponseCallback mCallback = new HighlightPushResponseCallback(Communicator.context, callback);
        Communicator.getHighlightService().pushHighlight(limParams, mCallback);
        // Returns only after the callback chain calls finish, whose argument decides between
        // success and failure.
        return super.doWork();
    }

}

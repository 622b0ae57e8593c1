/*
 * Background job that uploads stored reading events through the post service's pushReadHistory
 * call. It returns success early when the account lacks email and phone or no events are stored.
 * Otherwise it builds one PushReadingEventRequest and routes the response through
 * ReadingEventResponseCallback to ReadingSessionObserver, then blocks in the base class.
 */
package ir.zennetro.mybook.taghchecore.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.ReadingEvent;
import ir.zennetro.mybook.taghchecore.data.request.PushReadingEventRequest;

import unnamed.ReadingSessionObserver;
import unnamed.BookManager;
import unnamed.AppUtils;
import unnamed.ReadingEventResponseCallback;

/**
 * Pushes up to 40 stored reading events per run, then waits for ReadingSessionObserver to report.
 */
public class ReadingEventWorker extends PrivazoBaseWorker {

    public static final String TAG = ReadingEventWorker.class.getSimpleName();

    public ReadingEventWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String tag = TAG;
          if (!AppUtils.hasEmailAndPhone(getApplicationContext()))
              return Result.success();
        ReadingEvent[] events = BookManager.getInstance(getApplicationContext()).getReadingEvents(40);
        // A null or empty batch ends the job as a success, so an empty store causes neither a
        // request nor a retry.
        if (events == null || events.length < 1) {
            return Result.success();
        }
        PushReadingEventRequest limParams = new PushReadingEventRequest(getApplicationContext(), events);
        ReadingSessionObserver callback = new ReadingSessionObserver(ReadingEventWorker.this);
        ReadingEventResponseCallback mCallback = new ReadingEventResponseCallback(Communicator.context, callback);
        Communicator.getPostService().pushReadHistory(limParams, mCallback);
        return super.doWork();
    }

}

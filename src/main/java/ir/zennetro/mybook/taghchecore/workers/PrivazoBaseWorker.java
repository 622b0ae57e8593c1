/*
 * Base for workers that start an asynchronous request and then block their WorkManager thread
 * until a callback reports the outcome. A subclass starts its request and then calls
 * super.doWork(), which waits on a one-shot latch. finish records the result and releases the
 * latch. Only the first finish call counts, because later ones see a count of zero.
 */
package ir.zennetro.mybook.taghchecore.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;

public abstract class PrivazoBaseWorker extends Worker {

    public static final String TAG = PrivazoBaseWorker.class.getSimpleName();

    public CountDownLatch latch = new CountDownLatch(1);
    public boolean succeeded = false;

    /**
     * @param context The application {@link Context}
     * @param params  Parameters to setup the internal state of this worker
     */
    public PrivazoBaseWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public void finish(boolean result) {
        if (latch != null && latch.getCount() > 0) {
            // Stored before countDown, so the waiting thread reads the result only after it is
            // set.
            succeeded = result;
            latch.countDown();
            String tag = TAG;
        }
    }

    @Override
    public Result doWork() {
        try {
            if(latch==null){
                latch = new CountDownLatch(1);
            }
            latch.await();
            String tag = TAG;
        } catch (Exception e) {
            e.printStackTrace();
            String tag = TAG;
        }
        // An interrupted wait skips finish's result, so succeeded stays false and the job reports
        // failure.
        return succeeded ? Result.success() : new Result.Failure();
    }

}

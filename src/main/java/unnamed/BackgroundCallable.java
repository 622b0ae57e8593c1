/*
 * Runs an AsyncTaskRunner's background work at background thread priority, marking the task as
 * invoked first and as cancelled if the work throws.
 */
package unnamed;

import android.os.Binder;

public class BackgroundCallable extends AsyncTaskRunner.WorkerCallable {
    public final AsyncTaskRunner owner;

    public BackgroundCallable(AsyncTaskRunner asyncTaskRunner) {
        owner = asyncTaskRunner;
    }

    @Override
    public Object call() {
        owner.taskInvoked.set(true);
        Object result = null;
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            result = owner.doInBackground(params);
            Binder.flushPendingCommands();
        } catch (Throwable th) {
            owner.cancelled.set(true);
            throw th;
        } finally {
            // Because this posts from finally, a throwing doInBackground still delivers a null
            // result before its exception propagates.
            owner.postResult(result);
        }
        return result;
    }
}

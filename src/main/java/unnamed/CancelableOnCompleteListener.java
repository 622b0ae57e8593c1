/*
 * Task completion callback that reacts only to cancelled tasks, handing a CancelNotifier to the
 * executor. The cancel method disarms it by clearing the listener under the same lock that
 * onComplete checks.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CancelableOnCompleteListener<TResult> implements TaskCallback<TResult> {

    public final Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CancelableOnCompleteListener(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized(this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        if(task.isCanceled()) {
            synchronized(this.lock) {
                // A null listener means cancel already ran, so nothing is scheduled; the check
                // uses the same lock as cancel.
                if(this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new CancelNotifier(this));
        }

    }
}

/*
 * Bridges one task to another: when the source task completes, the work is moved onto the given
 * executor, and whatever outcome follows (result, failure or cancellation) is copied into
 * resultSource.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, TaskCallback<TResult> {
    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    /**
     * Receives the final outcome; each listener method below sets exactly one kind of outcome on
     * it.
     */
    public final PendingTask<TContinuationResult> resultSource;

    public ContinuationListener(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, PendingTask<TContinuationResult> resultSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultSource = resultSource;
    }

    @Override
    public final void cancel() {
        // Cancellation cannot be started through this listener; calling it throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.resultSource.setCanceled();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Does not run the continuation on the calling thread; the runnable gets this listener and
        // the finished task so it can report back through the methods here.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        this.resultSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        // The success value here is the continuation's result type, not the source task's type.
        this.resultSource.setResult(tContinuationResult);
    }
}

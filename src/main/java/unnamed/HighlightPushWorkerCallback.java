package unnamed;

import ir.zennetro.mybook.taghchecore.workers.HighlightPushWorker;

/**
 * Releases the highlight push worker with the outcome of the request; the message is not read.
 */
public class HighlightPushWorkerCallback implements RequestCallback {
    public final HighlightPushWorker worker;

    public HighlightPushWorkerCallback(HighlightPushWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onSuccess(String msg) {
        worker.finish(true);
    }

    @Override
    public void onError(String error) {
        worker.finish(false);
    }
}

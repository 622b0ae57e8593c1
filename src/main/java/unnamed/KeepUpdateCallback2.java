/*
 * Ends the keep-update worker, reporting true on success and false on failure; the response string
 * is ignored.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.workers.KeepUpdateWorker;

public class KeepUpdateCallback2 implements RequestCallback {
    public final KeepUpdateWorker worker;

    public KeepUpdateCallback2(KeepUpdateWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onFailure(String str) {
        this.worker.finish(false);
    }

    @Override
    public void onSuccess(String str) {
        this.worker.finish(true);
    }
}

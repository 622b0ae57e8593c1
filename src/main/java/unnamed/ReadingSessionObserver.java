/*
 * Request callback that ends the given ReadingEventWorker, with finish(false) on error and
 * finish(true) on success; the string argument is ignored.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.workers.ReadingEventWorker;

public class ReadingSessionObserver implements RequestCallback {
    public final ReadingEventWorker worker;

    public ReadingSessionObserver(ReadingEventWorker readingEventWorker) {
        this.worker = readingEventWorker;
    }

    @Override
    public void onError(String str) {
        this.worker.finish(false);
    }

    @Override
    public void onSuccess(String str) {
        this.worker.finish(true);
    }
}

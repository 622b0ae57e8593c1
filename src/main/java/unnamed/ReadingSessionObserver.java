package unnamed;

import ir.zennetro.mybook.taghchecore.workers.ReadingEventWorker;

/**
 * Keeps the worker active only between a session start and its stop. The session string is
 * ignored.
 */
public class ReadingSessionObserver implements RequestCallback {
    public final ReadingEventWorker worker;

    public ReadingSessionObserver(ReadingEventWorker readingEventWorker) {
        this.worker = readingEventWorker;
    }

    @Override
    public void onSessionStop(String str) {
        this.worker.setActive(false);
    }

    @Override
    public void onSessionStart(String str) {
        this.worker.setActive(true);
    }
}

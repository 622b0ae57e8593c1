package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 * Written from what the app calls.
 */

/**
 * Runs the downloads: a queue, at most maxRunning at once, state kept in SQLite. Listener calls
 * are posted to the main thread.
 *
 * States are 100 downloading, 110 queued, 120 paused, 130 failed, 140 finished. setItemState also
 * takes the requests 200 (queue at the end) and 202 (queue first).
 */
public class DownloadEngine {

    public static final int REQUEST_START = 200;
    public static final int REQUEST_START_FIRST = 202;
    public static final int EVENT_ADDED = 250;
    public static final int EVENT_STATE = 251;

    private static final long PROGRESS_INTERVAL_MS = 500L;

    public final DownloadListenerRegistry listenerRegistry = new DownloadListenerRegistry();
    public final DownloadItemStore itemStore = new DownloadItemStore();
    public final DownloadQueue queue = new DownloadQueue();

    final DownloadDatabase database;
    final int maxRunning;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ArrayList<DownloadTaskImpl> running = new ArrayList<>();

    DownloadEventListener notifier;
    DownloadFailureCallback failureCallback;
    private int batchDepth;

    public DownloadEngine(Context context, String dbName, int dbVersion, int maxRunning,
                          final DownloadStoreListener storeListener, DownloadFailureCallback failureCallback,
                          final DownloadStoppedCallback stoppedCallback) {
        this.database = new DownloadDatabase(context.getApplicationContext(), dbName, dbVersion);
        this.maxRunning = Math.max(1, maxRunning);
        this.failureCallback = failureCallback;

        // Downloads cut off by the end of the last process are set to paused; finished ones whose
        // file is gone are reported.
        final ArrayList<DownloadTask> interrupted = new ArrayList<>();
        final ArrayList<Integer> missing = new ArrayList<>();
        for (DownloadTaskImpl item : database.loadAll()) {
            if (item.state == DownloadTask.STATE_DOWNLOADING || item.state == DownloadTask.STATE_QUEUED) {
                item.state = DownloadTask.STATE_PAUSED;
                database.update(item);
                interrupted.add(item);
            }
            if (item.state != DownloadTask.STATE_FINISHED && item.path != null) {
                File file = new File(item.path);
                item.downloadedBytes = file.exists() ? file.length() : 0L;
            } else if (item.state == DownloadTask.STATE_FINISHED
                    && (item.path == null || !new File(item.path).exists())) {
                missing.add(item.id);
            }
            itemStore.put(item);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedCallback != null) {
                    for (int id : missing) {
                        stoppedCallback.onItemStopped(id);
                    }
                }
                if (storeListener != null && !interrupted.isEmpty()) {
                    storeListener.onItemsRestored(interrupted);
                }
            }
        });
    }

    /** Adds a new download and handles state like setItemState (200 or 202 starts it). */
    public synchronized DownloadTaskImpl addItem(String url, String path, String tag, String key, int state) {
        DownloadTaskImpl item = new DownloadTaskImpl();
        item.url = url;
        item.path = path;
        item.tag = tag;
        item.key = key;
        item.state = DownloadTask.STATE_PAUSED;
        File file = path == null ? null : new File(path);
        item.downloadedBytes = file != null && file.exists() ? file.length() : 0L;
        database.insert(item);
        itemStore.put(item);
        dispatchEvent(item, EVENT_ADDED);
        setItemState(item, state);
        return item;
    }

    /**
     * 200/202 queue the item (a finished one is downloaded again from the start, a running one is
     * left alone); 120 pauses it; other states are set as given. False when nothing changed.
     */
    public synchronized boolean setItemState(DownloadTask item, int state) {
        if (item == null) {
            return false;
        }
        DownloadTaskImpl task = (DownloadTaskImpl) item;
        switch (state) {
            case REQUEST_START:
            case REQUEST_START_FIRST:
                if (task.state == DownloadTask.STATE_DOWNLOADING) {
                    return false;
                }
                if (task.state == DownloadTask.STATE_FINISHED) {
                    if (task.path != null) {
                        new File(task.path).delete();
                    }
                    task.downloadedBytes = 0L;
                    task.totalBytes = -1L;
                }
                task.errorCode = 0;
                task.failure = null;
                queue.add(task, state == REQUEST_START_FIRST);
                changeState(task, DownloadTask.STATE_QUEUED);
                schedule();
                return true;
            case DownloadTask.STATE_PAUSED:
                return cancelItem(task);
            default:
                if (task.state == state) {
                    return false;
                }
                stopWorker(task);
                queue.remove(task);
                changeState(task, state);
                schedule();
                return true;
        }
    }

    /** Stops the item if it runs or waits; it stays known, as paused. */
    public synchronized void pauseItem(DownloadTask item) {
        cancelItem(item);
    }

    /** Pauses a running or queued item; false when it was neither. */
    public synchronized boolean cancelItem(DownloadTask item) {
        if (item == null) {
            return false;
        }
        DownloadTaskImpl task = (DownloadTaskImpl) item;
        if (task.state != DownloadTask.STATE_DOWNLOADING && task.state != DownloadTask.STATE_QUEUED) {
            return false;
        }
        stopWorker(task);
        queue.remove(task);
        changeState(task, DownloadTask.STATE_PAUSED);
        schedule();
        return true;
    }

    /**
     * Drops the item: stops it, and when forget is set removes it from the store and database;
     * deleteFile also removes what was downloaded.
     */
    public synchronized void releaseItem(DownloadTask item, boolean deleteFile, boolean forget) {
        if (item == null) {
            return;
        }
        DownloadTaskImpl task = (DownloadTaskImpl) item;
        stopWorker(task);
        queue.remove(task);
        if (forget) {
            itemStore.remove(task);
            database.delete(task);
        } else if (task.state == DownloadTask.STATE_DOWNLOADING || task.state == DownloadTask.STATE_QUEUED) {
            changeState(task, DownloadTask.STATE_PAUSED);
        }
        if (deleteFile && task.path != null) {
            new File(task.path).delete();
        }
        schedule();
    }

    /** Queue starts are held back until the outermost batch ends. */
    public synchronized void beginBatch() {
        batchDepth++;
    }

    public synchronized void endBatch() {
        if (batchDepth > 0) {
            batchDepth--;
        }
        schedule();
    }

    private void stopWorker(DownloadTaskImpl task) {
        DownloadWorker worker = task.worker;
        if (worker != null) {
            worker.stop();
            task.worker = null;
            running.remove(task);
        }
    }

    private void changeState(DownloadTaskImpl task, int state) {
        task.state = state;
        database.update(task);
        dispatchEvent(task, EVENT_STATE);
    }

    /** Starts queued items while slots are free. */
    private void schedule() {
        if (batchDepth > 0) {
            return;
        }
        while (running.size() < maxRunning) {
            DownloadTask next = queue.poll();
            if (next == null) {
                return;
            }
            DownloadTaskImpl task = (DownloadTaskImpl) next;
            if (task.state != DownloadTask.STATE_QUEUED || itemStore.getItem(task.id) != task) {
                continue;
            }
            DownloadWorker worker = new DownloadWorker(this, task);
            task.worker = worker;
            running.add(task);
            changeState(task, DownloadTask.STATE_DOWNLOADING);
            executor.execute(worker);
        }
    }

    synchronized void onWorkerProgress(DownloadWorker worker) {
        DownloadTaskImpl task = worker.task;
        if (worker.stopped || task.worker != worker) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - task.lastProgressReport < PROGRESS_INTERVAL_MS) {
            return;
        }
        task.lastProgressReport = now;
        dispatchProgress(task);
    }

    synchronized void onWorkerDone(DownloadWorker worker, final NeneDownloadFailException failure) {
        final DownloadTaskImpl task = worker.task;
        if (worker.stopped || task.worker != worker) {
            // Stopped from outside: whoever stopped it has set the state.
            return;
        }
        task.worker = null;
        running.remove(task);
        if (failure == null) {
            if (task.totalBytes < 0) {
                task.totalBytes = task.downloadedBytes;
            }
            dispatchProgress(task);
            changeState(task, DownloadTask.STATE_FINISHED);
        } else {
            task.errorCode = failure.getCode();
            task.failure = failure;
            changeState(task, DownloadTask.STATE_FAILED);
            final DownloadFailureCallback callback = failureCallback;
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.handleDownloadFailure(task, failure);
                    }
                });
            }
        }
        schedule();
    }

    private void dispatchEvent(final DownloadTask task, final int event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener listener : listenersSnapshot()) {
                    listener.onTaskEvent(task, event);
                }
            }
        });
    }

    private void dispatchProgress(final DownloadTask task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadEventListener listener : listenersSnapshot()) {
                    listener.onProgress(task);
                }
            }
        });
    }

    /** Registered listeners, then the notifier; read on the main thread. */
    private List<DownloadEventListener> listenersSnapshot() {
        ArrayList<DownloadEventListener> list = new ArrayList<>(listenerRegistry.listeners);
        DownloadEventListener n = notifier;
        if (n != null && !list.contains(n)) {
            list.add(n);
        }
        return list;
    }
}

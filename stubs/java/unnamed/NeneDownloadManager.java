package unnamed;

import android.content.Context;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 * Written from what the app calls.
 */

/**
 * Front of the download library: holds the engine (impl) and its queue.
 */
public class NeneDownloadManager {

    public final DownloadEngine impl;
    public final DownloadQueue queue;

    /**
     * dbName/dbVersion name the SQLite file that keeps the downloads; maxRunning is how many run at
     * once. The notifier hears every event and progress, like a registered listener.
     */
    public NeneDownloadManager(Context context, String dbName, int dbVersion, int maxRunning,
                               DownloadStoreListener storeListener, DownloadEventListener notifier,
                               DownloadFailureCallback failureCallback, DownloadStoppedCallback stoppedCallback) {
        impl = new DownloadEngine(context, dbName, dbVersion, maxRunning, storeListener, failureCallback,
                stoppedCallback);
        impl.notifier = notifier;
        queue = impl.queue;
    }

    /** Replaces the notifier given to the constructor. */
    public void setNotifier(DownloadEventListener notifier) {
        impl.notifier = notifier;
    }

    public void beginBatch() {
        impl.beginBatch();
    }

    public void endBatch() {
        impl.endBatch();
    }

    /** The item added with this lookup key, or null. */
    public DownloadTask getItemByKey(String tag) {
        if (tag == null) {
            return null;
        }
        synchronized (impl.itemStore) {
            return impl.itemStore.itemsByKey.get(tag);
        }
    }

    /**
     * Adds a download of url to the file at path. tag is the lookup key (may be null), key the
     * item's own key; state 200 or 202 starts it (202 ahead of the others).
     */
    public DownloadTask addItem(String url, String path, String tag, String key, int state) {
        return impl.addItem(url, path, tag, key, state);
    }

    /**
     * Drops the item so that it can be added again (with a new link). Unless deleteFile is set the
     * bytes already downloaded stay, so a new item with the same path goes on from them.
     */
    public void restart(int id, boolean deleteFile) {
        DownloadTask item = impl.itemStore.getItem(id);
        if (item != null) {
            impl.releaseItem(item, deleteFile, true);
        }
    }
}

package unnamed;

import java.util.List;

/**
 * Hears which downloads were cut off when the app last ended (the library has paused them) and
 * queues them again when the manager downloads automatically.
 */
public class DatabaseListener implements DownloadStoreListener {

    public final BookDownloadManager2 owner;

    public DatabaseListener(BookDownloadManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemsRestored(List<DownloadTask> interrupted) {
        if (!owner.isAutoDownloadEnabled()) {
            return;
        }
        DownloadEngine engine = (DownloadEngine) owner.downloadManager.impl;
        owner.downloadManager.beginBatch();
        for (DownloadTask item : interrupted) {
            engine.setItemState(item, 200);
        }
        owner.downloadManager.endBatch();
    }
}

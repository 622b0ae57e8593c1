package unnamed;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Told on the main thread when a finished download's file is gone from storage, so the owner can
 * drop the item.
 */
public interface DownloadStoppedCallback {

    void onItemStopped(int itemId);
}

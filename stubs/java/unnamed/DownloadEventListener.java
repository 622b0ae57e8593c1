package unnamed;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Hears every download. Both calls come on the main thread. The event code is 250 when an item is
 * added and 251 when its state changed.
 */
public interface DownloadEventListener {

    void onTaskEvent(DownloadItem item, int event);

    void onProgress(DownloadItem item);
}

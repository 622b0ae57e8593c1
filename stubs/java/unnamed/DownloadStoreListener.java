package unnamed;

import java.util.List;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Told once, on the main thread, which downloads were cut off when the process last ended; they
 * have been set to paused (120) and the listener may queue them again.
 */
public interface DownloadStoreListener {

    void onItemsRestored(List<DownloadTask> interrupted);
}

package unnamed;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Hears progress of running downloads, at most about twice a second, on the main thread.
 */
public interface DownloadProgressListener {

    void onProgress(DownloadItem item);
}

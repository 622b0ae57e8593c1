package unnamed;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Handle of one download as listeners and the app see it; the fields are on DownloadTask.
 */
public interface DownloadItem {
}

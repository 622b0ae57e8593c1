package unnamed;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Told on the main thread when a download failed (its state is then 130).
 */
public interface DownloadFailureCallback {

    void handleDownloadFailure(DownloadItem item, NeneDownloadFailException failure);
}

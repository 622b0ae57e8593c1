package unnamed;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 * Only the members the app reads are here.
 */

/**
 * One download: a link saved to a file. States: 100 downloading, 110 waiting in the queue,
 * 120 paused, 130 failed, 140 finished.
 */
public abstract class DownloadTask implements DownloadItem {

    public static final int STATE_DOWNLOADING = 100;
    public static final int STATE_QUEUED = 110;
    public static final int STATE_PAUSED = 120;
    public static final int STATE_FAILED = 130;
    public static final int STATE_FINISHED = 140;

    /** Positive, given by the download database; stays the same across restarts. */
    public int id;
    /** Lookup key, unique among the items (may be null). */
    public String tag;
    /** Key the app parses ("bookId:type[:fileId]"). */
    public String key;
    public String url;
    public String path;
    public int state;
    public long downloadedBytes;
    /** -1 while the size is unknown. */
    public long totalBytes = -1;
    /** Code of the last failure, 0 when none. */
    public int errorCode;
    public NeneDownloadFailException failure;

    public NeneDownloadFailException getException() {
        return failure;
    }

    @Override
    public String toString() {
        return "DownloadTask{id=" + id + ", key=" + key + ", state=" + state + ", "
                + downloadedBytes + "/" + totalBytes + "}";
    }
}

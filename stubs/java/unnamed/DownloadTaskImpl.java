package unnamed;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * The engine's task object; the worker running it is kept here while it downloads.
 */
public class DownloadTaskImpl extends DownloadTask {

    /** Set while a worker is downloading this task. */
    DownloadWorker worker;
    /** Last time progress was reported, for throttling. */
    long lastProgressReport;
}

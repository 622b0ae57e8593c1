package unnamed;

import java.util.LinkedList;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Downloads waiting for a free slot, first one next.
 */
public class DownloadQueue {

    private final LinkedList<DownloadTask> waiting = new LinkedList<>();

    public synchronized void add(DownloadTask item, boolean first) {
        waiting.remove(item);
        if (first) {
            waiting.addFirst(item);
        } else {
            waiting.addLast(item);
        }
    }

    public synchronized boolean remove(DownloadTask item) {
        return waiting.remove(item);
    }

    public synchronized DownloadTask poll() {
        return waiting.poll();
    }

    public synchronized boolean contains(DownloadTask item) {
        return waiting.contains(item);
    }
}

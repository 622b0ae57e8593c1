/*
 * Drives one download split into segments. Each segment entry gets a SegmentTask run on
 * config.executor, which reports its cumulative byte count to onSegmentProgress and its errors to
 * onSegmentFailed. setSegmentStatus folds the per-segment statuses into the download's status,
 * which can start a BackgroundTask when every segment is paused, call finish, or call fail. Bytes
 * collect in unreportedBytes until flushBytes adds them to info, and a ProgressTicker started by
 * status 103 pushes speed and progress to the DownloadManager's listeners. Incrementing
 * progressTimer.generation is how pending ticks are invalidated, and pause and fail go through
 * deactivate, which cancels the tasks held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;

public class SegmentedDownloader implements ForegroundTask.Listener, SegmentTask.Listener, BackgroundTask.Listener {
    public static final String TAG = LogTags.tagFor("Downloader");
    /**
     * Number of progress callbacks, counted since the last segment failure, before failed segments
     * are relaunched; for example, maxSegments 4 gives 8.
     */
    public final int threshold;
    public DownloadOwner owner;
    public final DownloadConfig config;
    public DownloadTask info;
    public ForegroundTask foregroundTask = null;
    public BackgroundTask backgroundTask = null;
    public SpeedMeter speedMeter;
    public SegmentList segments = new SegmentList();
    /**
     * Bytes reported by segments but not yet added to info.downloadedBytes.
     */
    public long unreportedBytes = 0;
    /**
     * Lifecycle code: isRunning tests 100 and isPaused tests 300, while fail sets 400 and finish
     * sets 500; it starts at 10.
     */
    public int state = 10;
    public String url = null;
    public SegmentHelper helper;
    public NetworkClient network;
    /**
     * Failure passed to fail when no segment can continue; a new one replaces it when compare(new,
     * current) is zero or less.
     */
    public NeneDownloadFailException failure = null;
    /**
     * Reset to 0 by onSegmentFailed, so relaunches wait for threshold further progress callbacks.
     */
    public int progressCounter = 0;
    /**
     * Ticks every 750 ms while the status is 103.
     */
    public ProgressTimer.Ticker progressTimer = new ProgressTicker(this, 750L);

    public SegmentedDownloader(DownloadOwner owner, DownloadConfig config, DownloadTask info, NetworkClient network, SegmentHelper helper) {
        this.owner = owner;
        this.config = config;
        this.info = info;
        this.network = network;
        this.speedMeter = new SpeedMeter();
        this.threshold = config.maxSegments * 2;
        this.helper = helper;
    }

    /**
     * Sets the paused state before deactivate cancels the tasks.
     */
    public void pause() {
        isRunning();
        int previousState = this.state;
        this.state = 300;
        deactivate();
    }

    /**
     * Flushes pending bytes and advances the generation so that a queued tick no longer matches,
     * then cancels the foreground task, every segment task in an active status and the background
     * task. finish runs right away only when none of these was cancelled.
     */
    public final void deactivate() {
        isRunning();
        flushBytes();
        this.progressTimer.generation++;
        int active = 0;
        BackgroundLoader task = this.foregroundTask;
        if (task != null) {
            active = 1;
            task.cancel(true);
        }
        for (SegmentList.Entry entry : this.segments.entries) {
            BackgroundLoader segmentTask = entry.task;
            if (segmentTask != null && SegmentTask.isActiveStatus(entry.status)) {
                active++;
                segmentTask.cancel(true);
            }
        }
        BackgroundLoader task2 = this.backgroundTask;
        if (task2 != null) {
            active++;
            task2.cancel(true);
        }
        if (active == 0) {
            finish();
            return;
        }
        String str2 = TAG;
        String message = "Downloader deactivated with " + active + " task running in background";
    }

    /**
     * Marks the download 104 and runs a BackgroundTask on config.executor with the current segment
     * list, the URL and a new DownloadTask built from info.
     */
    public final void startBackgroundTask() {
        isRunning();
        BackgroundTask task = this.backgroundTask;
        setStatus(104);
        ArrayList<DownloadSegment> segments = this.segments.getSegments();
        DownloadTask downloadInfo = new DownloadTask(this.info);
        BackgroundLoader<Void, Void, Void> newTask = new BackgroundTask(this, downloadInfo, this.url, segments, this.network, this.helper);
        newTask.executeOn(this.config.executor);
        this.backgroundTask = (BackgroundTask) newTask;
    }

    public boolean isRunning() {
        return this.state == 100;
    }

    public boolean isPaused() {
        return this.state == 300;
    }

    /**
     * Sets state 500, empties the segment list and releases the file handle in FileRegistry when
     * info holds one.
     */
    public final void finish() {
        int i = this.state;
        this.state = 500;
        ForegroundTask foreground = this.foregroundTask;
        BackgroundTask background = this.backgroundTask;
        this.segments.clear();
        if (this.info.fileHandle != null) {
            FileRegistry.instance().release(this.info.fileHandle);
        }
        String str = TAG;
    }

    /**
     * Does nothing when no bytes are pending, or when the count is negative.
     */
    public final void flushBytes() {
        long j = this.unreportedBytes;
        if (j <= 0) {
            return;
        }
        this.info.downloadedBytes += j;
        this.unreportedBytes = 0L;
    }

    /**
     * A negative totalSize marks a download whose size is unknown.
     */
    public static boolean isUnknownSize(DownloadTask downloadInfo) {
        return downloadInfo.totalSize < 0;
    }

    /**
     * downloadedBytes is the segment's running total, so only the difference is counted: from 1000
     * to 1500 adds 500 to unreportedBytes and to the speed meter.
     */
    public void onSegmentProgress(SegmentTask segmentTask, long downloadedBytes) {
        isRunning();
        this.progressCounter++;
        DownloadSegment downloadSegment = this.segments.findEntry(segmentTask).segment;
        long delta = downloadedBytes - downloadSegment.getDownloadedBytes();
        downloadSegment.setDownloadedBytes(downloadedBytes);
        this.unreportedBytes += delta;
        this.speedMeter.record(delta);
        isRunning();
        // Relaunching waits until at least one segment has failed and threshold progress callbacks
        // have followed that failure. Segments that have failed three times stay failed.
        if (this.segments.hasStatus(400) && this.progressCounter >= this.threshold) {
            for (SegmentList.Entry entry : this.segments.copyEntries()) {
                if (entry.status == 400) {
                    if (entry.failCount < 3) {
                        String str = TAG;
                        StringUtils.startMessage("Failed segment downloader (number ").append(entry.segment.index).append(") relaunched").toString();
                        launchSegment(entry);
                    } else {
                        String str2 = TAG;
                    }
                }
            }
            this.segments.clear();
        }
    }

    /**
     * Called per tick with the tick count. Recording 0 updates the speed meter with no new bytes,
     * and bytes × 1000 / 3000 turns 6000 into 2000 B/s. owner must be a DownloadManager for the
     * cast below.
     */
    public static void updateProgress(SegmentedDownloader downloader, int tick) {
        downloader.isRunning();
        downloader.flushBytes();
        downloader.speedMeter.record(0L);
        long speed = Math.round(downloader.speedMeter.bytes * 1000.0f / 3000f);
        // Builds the progress message only on every 15th tick.
        if (tick % 15 == 0) {
            String str = TAG;
            StringUtils.startMessage("Download progress: ").append(downloader.info.downloadedBytes).append("/").append(downloader.info.totalSize).append(" B -- ").append(speed).append(" B/s").toString();
        }
        downloader.info.setSpeed(speed);
        DownloadOwner owner = downloader.owner;
        DownloadTask info = downloader.info;
        DownloadManager manager = (DownloadManager) owner;
        if (manager.listenersEnabled) {
            for (ProgressListener listener : manager.listenerRegistry.progressListeners) {
                listener.onProgress(info);
            }
        }
    }

    /**
     * Marks the segment 400 after keeping the failure, and setSegmentStatus also adds one to that
     * entry's failCount.
     */
    public void onSegmentFailed(SegmentTask segmentTask, NeneDownloadFailException throwable) {
        isRunning();
        this.progressCounter = 0;
        if (this.failure == null) {
            this.failure = throwable;
        } else if (NeneDownloadFailException.compare(throwable, this.failure) <= 0) {
            this.failure = throwable;
        }
        setSegmentStatus(segmentTask.segmentNumber, 400);
    }

    /**
     * Appends a new entry for the segment. A paused entry gets status 300 and no task, while any
     * other entry is launched at once.
     */
    public final void addSegment(DownloadSegment segment, boolean pause) {
        long downloaded = segment.getDownloadedBytes();
        int sign = downloaded < 0 ? -1 : downloaded == 0 ? 0 : 1;
        SegmentList segmentList = this.segments;
        segmentList.entries.size();
        int index = segment.index;
        SegmentList.Entry entry = new SegmentList.Entry(segment);
        segmentList.entries.add(entry);
        if (pause) {
            entry.setStatus(300);
        } else {
            launchSegment(entry);
        }
    }

    /**
     * The task gets a new DownloadSegment built from the entry's segment, and the entry keeps a
     * reference to the task so deactivate can cancel it.
     */
    public final void launchSegment(SegmentList.Entry entry) {
        SegmentTask segmentTask = entry.task = new SegmentTask(this, new DownloadSegment(entry.segment), this.helper);
        entry.status = 10;
        entry.setStatus(100);
        segmentTask.executeOn(this.config.executor);
    }

    /**
     * A repeated status is ignored. Status 103 sends one progress update at once and posts a
     * TimerTick tagged with the current generation after delayMillis. Any other status advances
     * the generation and flushes the pending bytes. Each change is then dispatched to the manager
     * with code 251.
     */
    public final void setStatus(int status) {
        if (this.info.status == status) {
            return;
        }
        this.info.setStatus(status);
        if (status == 103) {
            ProgressTimer.Ticker ticker = this.progressTimer;
            ProgressTicker progressTick = (ProgressTicker) ticker;
            updateProgress(progressTick.owner, ++progressTick.ticks);
            int generation = ticker.generation;
            if (this.progressTimer.generation == generation) {
                Runnable runnable = new TimerTick(this.progressTimer, generation);
                ProgressTimer.handler.postDelayed(runnable, this.progressTimer.delayMillis);
            }
        } else {
            this.progressTimer.generation++;
            flushBytes();
        }
        ((DownloadManager) this.owner).dispatchChange(this.info, 251);
    }

    /**
     * segmentNumber counts from 1, so segment 1 is entries index 0. A status equal to the current
     * one is ignored.
     */
    public final void setSegmentStatus(int segmentNumber, int status) {
        SegmentList.Entry entry = this.segments.entries.get(segmentNumber - 1);
        if (entry.status == status) {
            return;
        }
        if (status == 400) {
            entry.failCount++;
        }
        entry.status = status;
        // A task is kept only while its segment is in an active status.
        if (!SegmentTask.isActiveStatus(status)) {
            entry.task = null;
        }
        // Any segment at 200 makes the download 103, and a running segment with none at 200 makes
        // it 102, in both cases only while the downloader is running. With no segment at 100, the
        // outcome is a background task when all are paused, finish when one is at 500, and
        // otherwise fail with the stored failure.
        if (this.segments.hasStatus(200)) {
            if (!isRunning()) {
            } else {
                setStatus(103);
            }
        } else if (!this.segments.hasStatus(100)) {
            boolean allPaused = true;
            for (SegmentList.Entry entry2 : this.segments.entries) {
                if (entry2.status != 300) {
                    allPaused = false;
                    break;
                }
            }
            if (allPaused) {
                isRunning();
                startBackgroundTask();
            } else if (this.segments.hasStatus(500)) {
                isRunning();
                finish();
            } else {
                isRunning();
                this.segments.clear();
                fail(this.failure);
            }
            return;
        } else {
            if (!isRunning()) {
            } else {
                setStatus(102);
            }
        }
    }

    /**
     * Sets state 400, cancels the tasks and marks info inactive, result code 130 and the
     * exception's code as its status.
     */
    public final void fail(NeneDownloadFailException downloadFailException) {
        isRunning();
        int state = this.state;
        this.state = 400;
        deactivate();
        DownloadManager manager = (DownloadManager) this.owner;
        manager.stateTracker.setActive(this.info, false);
        this.info.setResultCode(130);
        this.info.setStatus(downloadFailException.getCode());
        this.info.failure = downloadFailException;
        DownloadQueue queue = manager.queue;
        // Steps back once from the iterator at info, removes that element, then adds info again
        // with 300 before notifying the manager and the callback.
        ListIterator<DownloadTask> iterator = queue.iteratorAt(this.info);
        iterator.previous();
        iterator.remove();
        queue.add(this.info, 300);
        manager.broadcastChange(this.info, 251);
        manager.refresh();
        DownloadCallback callback = manager.callback;
        if (callback != null) {
            ((DownloadEventHandler) callback).onDownloadFailed(this.info, downloadFailException);
        }
    }
}

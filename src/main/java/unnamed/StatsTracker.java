/*
 * Gathers image-cache and bitmap statistics on a background thread. Callers post messages to a
 * handler bound to a dedicated HandlerThread, which updates counters and running averages one
 * message at a time; createSnapshot copies them with the cache's count and size and the current
 * time. The message's what selects the event: 0 a hit, 1 a miss, 2 and 3 bitmap sizes in arg1, 4 a
 * download size as a Long in obj.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class StatsTracker {

    public final Handler handler;
    public final BitmapCache cache;
    public final HandlerThread statsThread;

    public long cacheHits;
    public long cacheMisses;
    public long totalDownloadSize;
    public long totalOriginalBitmapSize;
    public long totalTransformedBitmapSize;
    public long averageDownloadSize;
    public long averageOriginalBitmapSize;
    public long averageTransformedBitmapSize;
    public int downloadCount;
    public int originalBitmapCount;
    public int transformedBitmapCount;

    public StatsTracker(BitmapCache bitmapCache) {
        cache = bitmapCache;
        // The thread must be started before getLooper is read, since getLooper returns null for a
        // thread that is not alive.
        statsThread = new HandlerThread("Picasso-Stats", Process.THREAD_PRIORITY_BACKGROUND);
        statsThread.start();
        DebugLog.attachLooper(statsThread.getLooper());
        // Each counter update runs on this looper, so updates apply in posting order.
        handler = new StatsHandler(statsThread.getLooper(), this);
    }

    public StatsSnapshot createSnapshot() {
        return new StatsSnapshot(cache.count(), cache.size(), cacheHits, cacheMisses, totalDownloadSize,
                totalOriginalBitmapSize, totalTransformedBitmapSize, averageDownloadSize, averageOriginalBitmapSize,
                averageTransformedBitmapSize, downloadCount, originalBitmapCount, transformedBitmapCount,
                System.currentTimeMillis());
    }

    /**
     * The size is measured on the calling thread and sent as arg1, so only codes 2 and 3 use it.
     */
    public final void recordBitmap(Bitmap bitmap, int parameter) {
        int size = DebugLog.getBitmapSize(bitmap);
        handler.sendMessage(handler.obtainMessage(parameter, size, 0));
    }

    static class StatsHandler extends Handler {
        public final StatsTracker tracker;

        public StatsHandler(Looper looper, StatsTracker tracker) {
            super(looper);
            this.tracker = tracker;
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    // cache hit
                    tracker.cacheHits++;
                    break;
                case 1:
                    // cache miss
                    tracker.cacheMisses++;
                    break;
                case 2:
                    // original bitmap decoded, size in arg1
                    tracker.originalBitmapCount++;
                    // The count is raised before dividing, so the divisor is at least 1; sizes
                    // 1000 and 1501 give total 2501, count 2 and average 1250 by integer division.
                    long size = msg.arg1;
                    tracker.totalOriginalBitmapSize += size;
                    tracker.averageOriginalBitmapSize =
                            tracker.totalOriginalBitmapSize / tracker.originalBitmapCount;
                    break;
                case 3:
                    // transformed bitmap, size in arg1
                    tracker.transformedBitmapCount++;
                    size = msg.arg1;
                    tracker.totalTransformedBitmapSize += size;
                    tracker.averageTransformedBitmapSize =
                            tracker.totalTransformedBitmapSize / tracker.transformedBitmapCount;
                    break;
                case 4:
                    // download finished, size in obj
                    tracker.downloadCount++;
                    // obj must be a non-null Long; null fails the unboxing and any other type
                    // fails the cast.
                    long downloadSize = (Long) msg.obj;
                    tracker.totalDownloadSize += downloadSize;
                    tracker.averageDownloadSize = tracker.totalDownloadSize / tracker.downloadCount;
                    break;
                default:
                    // Any other code is posted with its message to ImageLoader's main handler
                    // instead of being counted.
                    ImageLoader.mainHandler.post(new UnhandledStatsRunnable(this, msg));
            }
        }
    }
}

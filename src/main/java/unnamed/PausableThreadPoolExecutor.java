/*
 * A thread pool whose workers block before each task while a paused flag is set; submitTask wraps
 * each task before submitting it. The static POOL_SIZE estimates a thread count from the number of
 * CPUs.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PausableThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int POOL_SIZE;
    public boolean paused = false;
    public ReentrantLock pauseLock = new ReentrantLock();
    public Condition unpaused = this.pauseLock.newCondition();

    static {
        int cores;
        final Pattern CPU_INDEX_MATCHER = Pattern.compile("cpu[0-9]+");
        try {
            File[] files = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return CPU_INDEX_MATCHER.matcher(pathname.getName()).matches();
                }
            });
            // listFiles returns null when the CPU directory cannot be read; that counts as zero,
            // and the processor count below is used instead.
            cores = files != null ? files.length : 0;
        } catch (SecurityException e) {
            cores = 0;
        }
        if (cores <= 0) {
            cores = Runtime.getRuntime().availableProcessors();
        }
        // Two threads per core plus one, so four cores give 9; the else branch keeps the size at
        // least 1.
        if (cores > 0) {
            cores = 1 + cores * 2;
        } else {
            cores = 1;
        }
        POOL_SIZE = cores;
    }

    public PausableThreadPoolExecutor(int corePoolSize, int maxPoolSize) {
        // Idle threads above the core size end at once (keep-alive 0), and at most 100 tasks can
        // wait. Beyond that, with every thread busy, the default policy rejects new tasks.
        super(corePoolSize, maxPoolSize, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
    }

    public Future<?> submitTask(Runnable task) {
        return super.submit(new PriorityRunnable(task));
    }

    /**
     * Runs on the worker thread just before each task; the loop checks the flag again after each
     * wake, which covers spurious wakeups.
     */
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        this.pauseLock.lock();
        try {
            while (this.paused) {
                this.unpaused.await();
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait restores the thread's interrupt flag and lets the task
            // start anyway.
            t.interrupt();
        } finally {
            this.pauseLock.unlock();
        }
    }
}

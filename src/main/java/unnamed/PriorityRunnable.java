package unnamed;

import android.os.Process;

/**
 * A wrapper for Runnable objects to change priority on.
 */
public class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Lowers the running thread's priority; nothing here restores it after delegate returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        delegate.run();
    }
}

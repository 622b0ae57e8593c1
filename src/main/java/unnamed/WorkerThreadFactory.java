/*
 * Wraps the default thread factory, naming each thread with a running counter and recording the
 * most recently created thread on the shared TaskExecutor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {

    public final TaskExecutor taskExecutor;
    public int threadCount;

    public WorkerThreadFactory(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        threadCount = 0;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
        String threadName = "WorkManager-WorkManagerTaskExecutor-thread-" + threadCount;
        newThread.setName(threadName);
        // The counter is incremented after naming, so the first thread ends in 0 and the second in
        // 1.
        threadCount++;
        this.taskExecutor.executorThread = newThread;
        return newThread;
    }
}

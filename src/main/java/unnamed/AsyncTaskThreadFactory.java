package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names every thread it creates "ModernAsyncTask #" plus a counter that starts at 1, so threads
 * read #1, #2 and so on. The AtomicInteger keeps the numbers unique when threads are requested
 * concurrently.
 */
public final class AsyncTaskThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, StringUtils.builderOf("ModernAsyncTask #").append(this.counter.getAndIncrement()).toString());
    }
}

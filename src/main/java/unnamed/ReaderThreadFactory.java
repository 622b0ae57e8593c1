package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads that open EPUB books in the background, numbered from 1.
 */
public final class ReaderThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "EpubReaderTask #" + count.getAndIncrement());
    }
}

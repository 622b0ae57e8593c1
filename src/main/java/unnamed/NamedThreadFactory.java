package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Starts at 1, giving "NeneAsyncTask #1", "#2" and so on; numbers stay unique across threads.
     */
    public final AtomicInteger threadCount = new AtomicInteger( 1 );

    public Thread newThread( Runnable runnable ) {
        return new Thread( runnable, StringUtils.newBuilder( "NeneAsyncTask #" )
                .append( threadCount.getAndIncrement() ).toString() );
    }

}

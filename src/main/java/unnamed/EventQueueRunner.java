/*
 * Delivers queued events on the EventBus's executor, with at most one run of this runner scheduled
 * at a time. enqueue adds a pending post and submits the runner only when scheduled is false. run
 * polls with a one-second wait and hands each post to invokeSubscriber. When that wait comes back
 * empty, run checks again under the lock before it clears scheduled and exits.
 */
package unnamed;

public final class EventQueueRunner implements Runnable {
    public final EventBus dispatcher;
    public final PendingPostQueue queue;
    
    public volatile boolean scheduled;

    public EventQueueRunner(EventBus dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        PendingPost publication = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(publication);
            // If a run is already scheduled, the post just waits in the queue for that run to take
            // it.
            if (scheduled) return;
            scheduled = true;
            dispatcher.executorService.execute(this);
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                PendingPost publication = queue
                    .poll(1000);
                if (publication == null) {
                    // The second poll shares enqueue's lock, so a post added right after the timed
                    // poll either comes out here or sees scheduled still true and is collected. It
                    // can't be left with no runner.
                    synchronized (this) {
                        publication = queue.poll();
                        if (publication == null) {
                            scheduled = false;
                            return;
                        }
                    }
                }
                dispatcher.invokeSubscriber(publication);
            }
        } catch (InterruptedException exc) {
            String message = Thread.currentThread().getName() + " was interruppted";
        } finally {
            scheduled = false;
        }
    }
}

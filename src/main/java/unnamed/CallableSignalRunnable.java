/*
 * Runs a Callable and stores its return value in a shared AtomicReference. Then, while holding the
 * shared lock, it clears the shared done flag and signals the condition once, so one thread
 * waiting on it wakes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class CallableSignalRunnable implements Runnable {
    public final AtomicBoolean done;
    public final Condition condition;
    public final ReentrantLock lock;
    public final AtomicReference result;
    public final Callable task;

    public CallableSignalRunnable(CallableRunner runner, AtomicReference result, Callable task, ReentrantLock lock, AtomicBoolean done, Condition condition) {
        this.result = result;
        this.task = task;
        this.lock = lock;
        this.done = done;
        this.condition = condition;
    }

    @Override
    public void run() {
        try {
            this.result.set(this.task.call());
        } catch (Exception e) {
        }
        // The result is stored before the lock is taken, so a thread woken by the signal can read
        // it.
        this.lock.lock();
        try {
            this.done.set(false);
            this.condition.signal();
        } finally {
            this.lock.unlock();
        }
    }
}

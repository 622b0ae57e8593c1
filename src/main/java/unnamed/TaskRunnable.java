/*
 * On run, gets the holder's callback through CallbackHolder.getCallback, casts it to Callback and
 * invokes call.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final CallbackHolder holder;

    public TaskRunnable(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((Callback) CallbackHolder.getCallback(this.holder)).call();
    }
}

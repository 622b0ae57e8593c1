/*
 * Runnable that executes the wrapped AdapterBase task. If execute throws an Exception, it reports
 * the error to the task's callback and then clears the task's running flag.
 */
package unnamed;

public class TaskRunnable2 implements Runnable {
    public final AdapterBase task;

    public TaskRunnable2(AdapterBase adapterBase) {
        this.task = adapterBase;
    }

    @Override
    public void run() {
        try {
            this.task.execute();
        } catch (Exception e) {
            this.task.reportError(AdapterBase.getCallback(this.task), e);
            AdapterBase.setRunning(this.task, false);
        }
    }
}

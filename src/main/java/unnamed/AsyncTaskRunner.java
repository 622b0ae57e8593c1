/*
 * Runs work off the main thread and hands results and progress back on the main looper. Every
 * instance shares one static pool and one lazily built main-thread handler, and each instance
 * wraps its worker callable in a future. postResult sends a result as message 1, and the handler
 * calls the loader's finished or cancelled callback according to the cancelled flag, then marks
 * the task FINISHED; message 2 passes progress values to onProgressUpdate.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTaskRunner<Params, Progress, Result> {

  public static final ThreadFactory threadFactory = new AsyncTaskThreadFactory();
  public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
  /**
   * With 5 core threads and a queue bounded at 10, and assuming none finish, tasks 6 to 15 wait in
   * the queue, task 16 starts a sixth thread, and so on up to 128 threads; past 128 running plus
   * 10 queued, the pool's default policy rejects the task.
   */
  public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1,
      TimeUnit.SECONDS, workQueue, threadFactory);
  public final WorkerCallable<Params, Result> worker = new BackgroundCallable(
      this);
  public static MainHandler mainHandler;
  public final FutureTask<Result> future = new TaskFuture(this, worker);

  public volatile TaskStatus status = TaskStatus.PENDING;
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public final AtomicBoolean taskInvoked = new AtomicBoolean();

  public static Handler getMainHandler() {
    // Locking on the class makes concurrent first callers share one handler instead of each
    // creating its own.
    synchronized (AsyncTaskRunner.class) {
      if (mainHandler == null) {
        mainHandler = new MainHandler();
      }
      return mainHandler;
    }
  }

  public final boolean isCancelled() {
    return cancelled.get();
  }

  public Result postResult(Result result) {
    @SuppressWarnings("unchecked")
    Message message = getMainHandler().obtainMessage(1,
        new AsyncTaskRunner.TaskResult<Result>(this, result));
    message.sendToTarget();
    return result;
  }

  public void onProgressUpdate(Progress... values) {
  }

  public abstract Result doInBackground(Params... params);

  public enum TaskStatus {
    PENDING, RUNNING, FINISHED
  }

  private static class MainHandler extends Handler {

    public MainHandler() {
      super(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
      AsyncTaskRunner.TaskResult result = (AsyncTaskRunner.TaskResult) msg.obj;

      switch (msg.what) {
      case 1:
        // There is only one result
        AsyncTaskRunner task = result.task;
        Object data = result.data[0];
        // Both branches cast the task to TaskLoader.LoadTask, so results can come only from that
        // type; the latch is counted down in finally so a waiter is released even if the callback
        // throws.
        if (task.isCancelled()) {
          TaskLoader.LoadTask loadTask = (TaskLoader.LoadTask) task;
          try {
            loadTask.this$0.onTaskCancelled(loadTask, data);
          } finally {
            loadTask.doneLatch.countDown();
          }
        } else {
          TaskLoader.LoadTask loadTask = (TaskLoader.LoadTask) task;
          try {
            loadTask.this$0.onTaskFinished(loadTask, data);
          } finally {
            loadTask.doneLatch.countDown();
          }
        }
        task.status = TaskStatus.FINISHED;
        break;
      case 2:
        result.task.onProgressUpdate(result.data);
        break;
      }
    }
  }

  private static class TaskResult<Data> {
    public final AsyncTaskRunner task;
    public final Data[] data;

    public TaskResult(AsyncTaskRunner task, Data... data) {
      this.task = task;
      this.data = data;
    }
  }

  private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
    public Params[] params;

    public WorkerCallable() {
    }
  }
}

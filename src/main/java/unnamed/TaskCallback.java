/*
 * Receives a completed Google Play services Task and can be cancelled.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCallback<TResult> {
   void onComplete(Task<TResult> task);

   void cancel();
}

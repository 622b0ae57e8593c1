/*
 * Wraps a call to k() on the held FragmentManagerImpl in a Runnable so it can be posted and run
 * later.
 */
package unnamed;

import android.support.v4.app.FragmentManagerImpl;

public class ExecPendingRunnable implements Runnable {
    public final FragmentManagerImpl manager;

    public ExecPendingRunnable(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.k();
    }
}

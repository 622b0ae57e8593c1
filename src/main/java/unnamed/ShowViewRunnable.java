/*
 * Shows the essay list's list view, then posts DelayedUpdateRunnable on the current thread's
 * looper so it runs after this message finishes.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final ProgressOwner owner;

    public ShowViewRunnable(ProgressOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EssayListFragment.getListView(owner.fragment).setVisibility(View.VISIBLE);
        new Handler().post(new DelayedUpdateRunnable(this));
    }
}

/*
 * When run, makes the essay list fragment reached through the given ShowViewRunnable show its
 * list.
 */
package unnamed;

public class DelayedUpdateRunnable implements Runnable {
    public final ShowViewRunnable showView;

    public DelayedUpdateRunnable(ShowViewRunnable showView) {
        this.showView = showView;
    }

    @Override
    public void run() {
        EssayListFragment.callShowList(showView.owner.fragment);
    }
}

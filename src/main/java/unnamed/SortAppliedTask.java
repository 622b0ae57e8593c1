package unnamed;

/**
 * Posted after a sort change: refits the empty view to the reloaded list, while still added.
 */
public class SortAppliedTask implements Runnable {
    public final BookOptionsHost host;

    public SortAppliedTask(BookOptionsHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.isAdded())
            host.updateEmptyView();
    }
}

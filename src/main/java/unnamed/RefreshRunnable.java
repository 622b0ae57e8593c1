package unnamed;

/**
 * Reloads the report fragment of the owning click listener when run.
 */
public class RefreshRunnable implements Runnable {
    public final ReportClickListener owner;

    public RefreshRunnable(ReportClickListener ReportClickListener) {
        this.owner = ReportClickListener;
    }

    @Override
    public void run() {
        ReportFragment.reloadAll(owner.fragment);
    }
}

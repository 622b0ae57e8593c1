package unnamed;

/**
 * Redraws the quote list of the owning click listener once a quote's comment changed.
 */
public class RefreshRunnable implements Runnable {
    public final ReportClickListener owner;

    public RefreshRunnable(ReportClickListener ReportClickListener) {
        this.owner = ReportClickListener;
    }

    @Override
    public void run() {
        owner.target.notifyDataChanged();
    }
}

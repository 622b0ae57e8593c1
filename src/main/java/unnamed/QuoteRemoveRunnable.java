package unnamed;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

/**
 * Marks the host fragment's quote as removed before triggering the activity's back navigation, so
 * the flag is set by the time the screen is left.
 */
public class QuoteRemoveRunnable implements Runnable {
    public final ShareClickListener2 host;

    public QuoteRemoveRunnable(ShareClickListener2 shareClickListener2) {
        this.host = shareClickListener2;
    }

    @Override
    public void run() {
        this.host.fragment.quote.removed = true;
        this.host.fragment.activity.onBackPressed();
    }
}

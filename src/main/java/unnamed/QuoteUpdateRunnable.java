package unnamed;

/**
 * Runs after the quote's comments were turned on or off from its menu: binds the quote card again
 * so the comment panel follows the new state.
 */
public class QuoteUpdateRunnable implements Runnable {
    public final ShareClickListener2 host;

    public QuoteUpdateRunnable(ShareClickListener2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fragment.quoteViewHolder.bind(host.fragment.quote);
    }
}

package unnamed;

/**
 * Runs after a quote was deleted from its options menu in the book details list: the quote leaves
 * the adapter's quotes and the list is redrawn.
 */
public class ReportQuoteRunnable implements Runnable {
    public final QuoteClickListener2 owner;

    public ReportQuoteRunnable(QuoteClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (BookDetailsAdapter.getQuotes(owner.presenter) != null)
            BookDetailsAdapter.getQuotes(owner.presenter).remove(owner.quote);
        owner.presenter.notifyDataSetChanged();
    }
}

/*
 * Carries a quote and its list fragment so that, when run, the quote is handed to the fragment as
 * its pending quote.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

public class QuoteDisplayRunnable implements Runnable {
    public final QuoteWrapper quote;
    public final QuoteListFragment presenter;

    public QuoteDisplayRunnable(QuoteListFragment presenter, QuoteWrapper quote) {
        this.presenter = presenter;
        this.quote = quote;
    }

    @Override
    public void run() {
        QuoteListFragment.setPendingQuote(presenter, quote);
    }
}

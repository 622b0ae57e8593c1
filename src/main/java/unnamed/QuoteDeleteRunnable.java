package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * Runs once the server has deleted a quote: takes the quote's row out of the list.
 */
public class QuoteDeleteRunnable implements Runnable {
    public final QuoteListFragment fragment;
    public final QuoteViewHolder holder;
    public final QuoteWrapper quote;

    public QuoteDeleteRunnable(QuoteListFragment fragment, QuoteViewHolder holder, QuoteWrapper quote) {
        this.fragment = fragment;
        this.holder = holder;
        this.quote = quote;
    }

    @Override
    public void run() {
        // The fragment may have left the screen while the request ran.
        if (fragment.isAdded()) {
            fragment.removeItem(quote);
        }
    }
}

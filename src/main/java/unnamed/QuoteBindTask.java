/*
 * Defers a quote like toggle: when run, it passes its stored adapter, holder and quote to
 * BookDetailsAdapter.accessToggleQuoteLike.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * All three values are fixed at construction, so the task acts on the same holder and quote it was
 * built with, however late it runs.
 */
public class QuoteBindTask implements Runnable {
    public final BookDetailsAdapter adapter;
    public final QuoteViewHolder holder;
    public final QuoteWrapper quote;

    public QuoteBindTask(BookDetailsAdapter bookDetailsAdapter, QuoteViewHolder quoteViewHolder, QuoteWrapper quoteWrapper) {
        this.adapter = bookDetailsAdapter;
        this.holder = quoteViewHolder;
        this.quote = quoteWrapper;
    }

    @Override
    public void run() {
        // The final true is passed to the like toggle as is.
        BookDetailsAdapter.accessToggleQuoteLike(this.adapter, this.holder, this.quote, true);
    }
}

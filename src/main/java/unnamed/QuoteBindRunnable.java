/*
 * When run, starts the quote holder's expand animation for one quote; the fragment argument is not
 * stored.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class QuoteBindRunnable implements Runnable {
    public final QuoteViewHolder holder;
    public final QuoteWrapper wrapper;

    public QuoteBindRunnable(QuoteListFragment quoteListFragment, QuoteViewHolder holder, QuoteWrapper item) {
        this.holder = holder;
        wrapper = item;
    }

    @Override
    public void run() {
        holder.animateExpand(wrapper);
    }
}

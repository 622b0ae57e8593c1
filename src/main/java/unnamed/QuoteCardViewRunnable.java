package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * Double tap on a quote card in the quote list: likes the quote (never unlikes it).
 */
public class QuoteCardViewRunnable implements Runnable {
    public final QuoteListFragment fragment;
    public final QuoteViewHolder holder;
    public final QuoteWrapper wrapper;

    public QuoteCardViewRunnable(QuoteListFragment fragment, QuoteViewHolder holder, QuoteWrapper wrapper) {
        this.fragment = fragment;
        this.holder = holder;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        fragment.toggleLike(holder, wrapper, true);
    }
}

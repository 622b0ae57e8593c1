package unnamed;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

/**
 * Double tap on the quote at the top of its comments page: likes it (never unlikes), with the
 * heart animation.
 */
public class QuoteReplyListener implements Runnable {
    public final QuoteCommentsListFragment fragment;

    public QuoteReplyListener(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.toggleLike(fragment.quoteViewHolder, fragment.quote, true);
    }
}

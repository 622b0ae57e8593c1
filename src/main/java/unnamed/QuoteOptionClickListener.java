package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

/**
 * The like area of the quote at the top of its comments page: likes or unlikes the quote.
 */
public class QuoteOptionClickListener implements View.OnClickListener {
    public final QuoteCommentsListFragment fragment;

    public QuoteOptionClickListener(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleLike(fragment.quoteViewHolder, fragment.quote, false);
    }
}

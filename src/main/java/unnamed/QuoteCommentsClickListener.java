/*
 * Shares the fragment's quote through QuoteViewHolder.shareQuote when clicked; the activity and
 * quote are read at click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public final class QuoteCommentsClickListener implements View.OnClickListener {
    public final QuoteCommentsListFragment fragment;

    public QuoteCommentsClickListener(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuoteViewHolder.shareQuote(fragment.activity, fragment.quote);
    }
}

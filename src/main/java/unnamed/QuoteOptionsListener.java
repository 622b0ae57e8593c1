/*
 * Click handler for a quote row's like area: it keeps the row's fragment, view holder and quote,
 * and hands all three to the fragment's toggleLike.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * The like area of a quote row: likes or unlikes the quote.
 */
public class QuoteOptionsListener implements View.OnClickListener {
    public final QuoteListFragment fragment;
    public final QuoteViewHolder holder;
    public final QuoteWrapper wrapper;

    public QuoteOptionsListener(QuoteListFragment fragment, QuoteViewHolder holder, QuoteWrapper wrapper) {
        this.fragment = fragment;
        this.holder = holder;
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        // The last argument is false here, while the double-tap path in QuoteReplyListener passes
        // true.
        fragment.toggleLike(holder, wrapper, false);
    }
}

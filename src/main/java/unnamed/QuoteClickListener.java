/*
 * Click listener that holds a BookDetailsAdapter, one QuoteViewHolder and that holder's
 * QuoteWrapper. On click it passes all three to the adapter's accessToggleQuoteLike, with false as
 * the last argument.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class QuoteClickListener implements View.OnClickListener {
    public final BookDetailsAdapter own;
    public final QuoteViewHolder hold;
    public final QuoteWrapper quoteWrapper;

    public QuoteClickListener(BookDetailsAdapter adapter, QuoteViewHolder holder, QuoteWrapper quoteWrapper) {
        this.own = adapter;
        this.hold = holder;
        this.quoteWrapper = quoteWrapper;
    }

    @Override
    public void onClick(View view) {
        BookDetailsAdapter.accessToggleQuoteLike(this.own, this.hold, this.quoteWrapper, false);
    }
}

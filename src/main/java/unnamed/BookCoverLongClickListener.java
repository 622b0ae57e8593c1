/*
 * Opens the holder's share dialog for the quote's cover, passing the cover view and the cover URI.
 * Returning true marks the long press as consumed.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class BookCoverLongClickListener implements View.OnLongClickListener {
    public final QuoteViewHolder holder;
    public final QuoteWrapper quote;

    public BookCoverLongClickListener(QuoteViewHolder holder, QuoteWrapper quote) {
        this.holder = holder;
        this.quote = quote;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        QuoteViewHolder quoteViewHolder = this.holder;
        quoteViewHolder.showShareDialog(quoteViewHolder.bookCover, this.quote.coverUri);
        return true;
    }
}

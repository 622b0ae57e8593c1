package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * Tapping the book cover of a quote card opens the book's details, growing from the cover. The
 * holder's context must be a MainActivity.
 */
public class BookCoverClickListener implements View.OnClickListener {
    public final QuoteViewHolder holder;
    public final QuoteWrapper quote;

    public BookCoverClickListener(QuoteViewHolder holder, QuoteWrapper quote) {
        this.holder = holder;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        BookWrapper book = new BookWrapper();
        book.id = quote.bookId;
        book.title = quote.bookName;
        book.coverUri = quote.coverUri;
        ((MainActivity) holder.context).openBookDetailsWithView(book, holder.bookCover, "quote");
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Tap on a quick-book row: opens the details of the book bound when the row was drawn.
 */
public class QuickBookClickListener implements View.OnClickListener {
    public final BooksBoxAdapter adapter;
    public final BookWrapper book;

    public QuickBookClickListener(BooksBoxAdapter adapter, BookWrapper book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.activity).openBookDetails(book, adapter.screenTitle);
    }
}

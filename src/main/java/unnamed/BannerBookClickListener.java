package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Tap on one cover inside a banner box: opens that book's details from the tapped cover.
 */
public class BannerBookClickListener implements View.OnClickListener {
    public final BooksBoxAdapter adapter;
    public final BookWrapper book;
    public final View coverView;

    public BannerBookClickListener(BooksBoxAdapter adapter, BookWrapper book, View coverView) {
        this.adapter = adapter;
        this.book = book;
        this.coverView = coverView;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.activity).openBookDetailsWithView(book, coverView, adapter.screenTitle);
    }
}

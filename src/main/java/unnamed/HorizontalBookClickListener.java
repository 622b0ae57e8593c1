package unnamed;

import android.view.View;

import ir.zennetro.mybook.adapters.BooksBoxRecyclerHolder;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Tap on a cover of a horizontal books box: opens the book's details from its cover. The activity
 * must be a MainActivity.
 */
public class HorizontalBookClickListener implements View.OnClickListener {
    public final ActivityHolder adapter;
    public final BooksBoxRecyclerHolder holder;
    public final BookWrapper book;
    public final int position;

    public HorizontalBookClickListener(ActivityHolder adapter, BooksBoxRecyclerHolder holder, BookWrapper book, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.book = book;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.activity).openBookDetailsFull(book, holder.cover, position, adapter.source, adapter.listName);
    }
}

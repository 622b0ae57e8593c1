package unnamed;

import android.support.v4.app.FragmentActivity;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.viewholder.LibraryBoxViewHolder;

import java.util.List;

/**
 * Books adapter of the library shelf: a refresh (after books are deleted) reads the shelf's first
 * page again through its holder.
 */
public class LibraryBoxBooksAdapter extends BookListAdapter {
    public final LibraryBoxViewHolder holder;

    public LibraryBoxBooksAdapter(LibraryBoxViewHolder holder, FragmentActivity activity, List<BookWrapper> books, int mode, FragmentActivity context) {
        super(activity, books, mode);
        this.holder = holder;
    }

    @Override
    public void refresh() {
        setBooks(holder.loadBooks());
    }
}

/*
 * Opens the full book details in MainActivity when a book cover in a BooksBoxAdapter row is
 * clicked. It passes the row's cover view and the adapter position captured when the listener was
 * built.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.viewholder.RowViewHolder;

public class BookCoverClickListener2 implements View.OnClickListener {
    public final BooksBoxAdapter host;
    public final BookCoverInfo coverSource;
    public final RowViewHolder rowHolder;
    public final int position;

    public BookCoverClickListener2(BooksBoxAdapter host, BookCoverInfo coverSource, RowViewHolder rowHolder, int position) {
        this.host = host;
        this.coverSource = coverSource;
        this.rowHolder = rowHolder;
        this.position = position;
    }

    /**
     * host.activity must be a MainActivity or the cast throws; the last two arguments are always
     * null.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity)host.activity).openBookDetailsFull(coverSource.book, rowHolder.bookCover, position, null, null);
    }
}

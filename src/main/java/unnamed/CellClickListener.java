package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.viewholder.CellViewHolder;

/**
 * Opens the full book details screen for a tapped grid cell, passing its cover view and adapter
 * position. The host's activity must be a MainActivity.
 */
public class CellClickListener implements View.OnClickListener {
    public final BooksBoxAdapter host;
    public final BookCoverInfo coverSource;
    public final CellViewHolder cellHolder;
    public final int position;

    public CellClickListener(BooksBoxAdapter host, BookCoverInfo coverSource, CellViewHolder cellHolder, int position) {
        this.host = host;
        this.coverSource = coverSource;
        this.cellHolder = cellHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) host.activity).openBookDetailsFull(coverSource.book, cellHolder.bookCoverImageView, position, null, null);
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Tap on a cell of the downloaded-library grid in selection mode: toggles the book in the tab's
 * selection and redraws the cell's check mark.
 */
public class AudioBookSelectClickListener implements View.OnClickListener {
    public final CategoryBookListFragment host;
    public final BookWrapper book;
    public final LibraryCellHolder holder;

    public AudioBookSelectClickListener(CategoryBookListFragment host, BookWrapper book, LibraryCellHolder holder) {
        this.host = host;
        this.book = book;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        java.util.Set selected = CategoryBookListFragment.getSelectedBooks(host);
        if (!selected.remove(book))
            selected.add(book);
        holder.setSelectionState(CategoryBookListFragment.isSelectionMode(host), selected.contains(book), host.showCovers, false);
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Tap on a cell in selection mode: toggles the book in the host's selection and redraws the
 * cell's check mark.
 */
public class BookSelectClickListener implements View.OnClickListener {
    public final BookOptionsHost host;
    public final BookWrapper book;
    public final BookItemHolder holder;

    public BookSelectClickListener(BookOptionsHost host, BookWrapper book, BookItemHolder holder) {
        this.host = host;
        this.book = book;
        this.holder = holder;
    }

    /** The same toggle on a cell of the downloaded-library grid (CategoryBookListFragment). */
    public View.OnClickListener gridToggle;

    public BookSelectClickListener(CategoryBookListFragment tab, BookWrapper book, LibraryCellHolder cell) {
        this((BookOptionsHost) null, book, (BookItemHolder) null);
        gridToggle = new AudioBookSelectClickListener(tab, book, cell);
    }

    @Override
    public void onClick(View view) {
        if (gridToggle != null) {
            gridToggle.onClick(view);
            return;
        }
        java.util.Set selected = BookOptionsHost.selectedBooksOf(host);
        if (!selected.remove(book))
            selected.add(book);
        holder.bindState(BookOptionsHost.selectionModeOf(host), selected.contains(book), host.showCounter, false);
    }
}

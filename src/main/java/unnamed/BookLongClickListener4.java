/*
 * Long-click listener for a book row that opens a DownloadedBookOptionsDialogFragment for that
 * book's id, shown through the owning adapter's activity fragment manager.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookLongClickListener4 implements View.OnLongClickListener {

    public final BookListAdapter owner;
    public final BookWrapper book;

    public BookLongClickListener4(final BookListAdapter owner, final BookWrapper book) {
        this.owner = owner;
        this.book = book;
    }

    @Override
    public boolean onLongClick(View v) {
        DownloadedBookOptionsDialogFragment optionsDialog = new DownloadedBookOptionsDialogFragment();
        optionsDialog.setBookId(book.id);
        optionsDialog.show(owner.activity.getSupportFragmentManager(), null);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

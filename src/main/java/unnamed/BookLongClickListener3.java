/*
 * Long-press handler for one book row that opens DownloadedBookOptionsDialogFragment for that
 * book's id, using the fragment manager of the adapter's activity.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookLongClickListener3 implements View.OnLongClickListener {
    public final BookListAdapter host;
    public final BookWrapper book;

    public BookLongClickListener3(BookListAdapter host, BookWrapper book) {
        this.host = host;
        this.book = book;
    }

    @Override
    public boolean onLongClick(View view) {
        DownloadedBookOptionsDialogFragment dialog = new DownloadedBookOptionsDialogFragment();
        dialog.setBookId(book.id);
        dialog.show(host.activity.getSupportFragmentManager(), null);
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}

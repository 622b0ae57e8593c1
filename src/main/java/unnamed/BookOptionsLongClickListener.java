/*
 * Opens the downloaded-book options dialog for one book on a long press, giving it the book's id
 * and showing it in the list fragment's child fragment manager.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookOptionsLongClickListener implements View.OnLongClickListener {

    public final CategoryBookListFragment fragment;
    public final BookWrapper book;

    public BookOptionsLongClickListener(CategoryBookListFragment fragment, BookWrapper book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public boolean onLongClick(View view) {
        DownloadedBookOptionsDialogFragment dialog = new DownloadedBookOptionsDialogFragment();
        dialog.setBookId(book.id);
        dialog.show(fragment.getChildFragmentManager(), "fojijasof");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}

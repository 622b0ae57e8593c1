/*
 * Opens an options dialog for the book's id when a downloaded book is long-pressed, shown through
 * the host's child fragment manager.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class DownloadedBookLongClickListener implements View.OnLongClickListener {
    public final BookOptionsHost host;
    public final BookWrapper book;

    public DownloadedBookLongClickListener(BookOptionsHost host, BookWrapper book) {
        this.host = host;
        this.book = book;
    }


    @Override
    public boolean onLongClick(View view) {
        // A new dialog instance is created on every long press.
        DownloadedBookOptionsDialogFragment downloadedBooksDialogFragmentFragment = new DownloadedBookOptionsDialogFragment();
        downloadedBooksDialogFragmentFragment.setBookId(book.id);
        downloadedBooksDialogFragmentFragment.show(host.getChildFragmentManager(), "fojijasof");
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}

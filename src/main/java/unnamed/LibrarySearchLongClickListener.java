/*
 * On a long press of a library search result, opens the cloud options for that row's book through
 * the holder's fragment, and returns true so the press is consumed.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.LibrarySearchFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class LibrarySearchLongClickListener implements View.OnLongClickListener {
    public final LibrarySearchHolder host;
    public final BookWrapper bookWrapper;

    public LibrarySearchLongClickListener(LibrarySearchHolder host, BookWrapper bookWrapper) {
        this.host = host;
        this.bookWrapper = bookWrapper;
    }

    @Override
    public boolean onLongClick(View view) {
        LibrarySearchFragment.showCloudOptionsFor(host.fragment, bookWrapper);
        return true;
    }
}

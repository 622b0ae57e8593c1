/*
 * Opens cloud options for the one library search result this listener was built with, via the
 * holder's fragment.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.LibrarySearchFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class SearchResultClickListener implements View.OnClickListener {
    public final LibrarySearchHolder holder;
    /**
     * The book is captured at construction, so a reused row needs a new listener for its new book.
     */
    public final BookWrapper book;

    public SearchResultClickListener(LibrarySearchHolder holder, BookWrapper book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        LibrarySearchFragment.showCloudOptionsFor(holder.fragment, book);
    }
}

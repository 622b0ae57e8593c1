package unnamed;

import ir.zennetro.mybook.fragments.LibrarySearchFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.List;

/**
 * Receives the books of a library search and shows them in the search tab. Results of a query
 * that is no longer the fragment's current one are dropped.
 */
public class LibrarySearchListener {
    public final LibrarySearchFragment fragment;
    public final String query;

    public LibrarySearchListener(LibrarySearchFragment fragment) {
        this.fragment = fragment;
        this.query = fragment.query;
    }

    public void onBooksFound(List<BookWrapper> books) {
        if (fragment.adapter == null || query == null || !query.equals(fragment.query)) {
            return;
        }
        fragment.adapter.clear();
        fragment.adapter.setItems(books);
    }
}

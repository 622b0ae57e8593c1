/*
 * Handles a click on a book in the library search results by either opening the book or opening
 * its details screen. It looks up the download item for the book's file format. The book goes down
 * the first branch when that item's state is 140 or the format is -2. There, if hasAccountStatus5
 * is false for the current account id, the book opens directly. In every other case the soft
 * keyboard is hidden and the details screen opens with the source tag librarySearch.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.LibrarySearchFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class LibrarySearchClickListener implements View.OnClickListener {
    public final BookWrapper book;
    public final LibrarySearchHolder searchFragmentHolder;

    public LibrarySearchClickListener(LibrarySearchHolder searchFragmentHolder, BookWrapper book) {
        this.searchFragmentHolder = searchFragmentHolder;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        int format = this.book.getFileFormat(this.book.matchesFileFilter(2));
        DownloadItem downloadItem = BookDownloadManager.getInstance(LibrarySearchFragment.getFragmentActivity(this.searchFragmentHolder.fragment)).getItem(format);
        // A missing download item combined with any format other than -2 goes straight to the
        // details screen.
        if ((downloadItem != null && ((DownloadTask) downloadItem).state == 140) || format == -2) {
            if (!this.book.hasAccountStatus5(PreferenceStore2.getInstance(LibrarySearchFragment.getOwnerActivity(this.searchFragmentHolder.fragment)).getAccount().id)) {
                LibrarySearchFragment.openBookFor(this.searchFragmentHolder.fragment, this.book);
            } else {
                View focusedView2 = LibrarySearchFragment.getParentActivity(this.searchFragmentHolder.fragment).getCurrentFocus();
                // The keyboard is hidden only when some view has focus, since its window token is
                // needed for the call.
                if (focusedView2 != null) {
                    InputMethodManager imm2 = (InputMethodManager) LibrarySearchFragment.getContextActivity(this.searchFragmentHolder.fragment).getSystemService("input_method");
                    imm2.hideSoftInputFromWindow(focusedView2.getWindowToken(), 0);
                }
                ((MainActivity) LibrarySearchFragment.getMainActivity(this.searchFragmentHolder.fragment)).openBookDetails(this.book, "librarySearch");
            }
        } else {
            View focusedView = LibrarySearchFragment.getSearchActivity(this.searchFragmentHolder.fragment).getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) LibrarySearchFragment.getLibraryActivity(this.searchFragmentHolder.fragment).getSystemService("input_method");
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
            ((MainActivity) LibrarySearchFragment.getBookActivity(this.searchFragmentHolder.fragment)).openBookDetails(this.book, "librarySearch");
        }
    }
}

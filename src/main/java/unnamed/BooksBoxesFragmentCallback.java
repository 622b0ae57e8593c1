/*
 * Relays the outcome of a books-boxes request to a BooksFragment through its static helpers.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

public class BooksBoxesFragmentCallback extends BooksBoxesListener {
    public final BooksFragment fragment;

    public BooksBoxesFragmentCallback(BooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        // The error is shown whether or not the fragment is added; the refresh runs only while it
        // is.
        BooksFragment.showError(this.fragment, error);
        if (this.fragment.isAdded()) {
            BooksFragment.refreshBooks(this.fragment);
        }
    }

    @Override
    public void onBooks(BooksBoxesWrapper res) {

        // A detached fragment gets the result through storeBooks, an attached one through
        // showBooks.
        if (!this.fragment.isAdded()) {
            BooksFragment.storeBooks(this.fragment, res);
        } else {
            BooksFragment.showBooks(this.fragment, res);
        }
    }
}

/*
 * Delivers book-box results to the owner's presenter. Success and error both hide loading first,
 * then show the wrapper's books or the error text.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

public class BooksBoxesOwnerListener extends BooksBoxesListener {

    public final BooksBoxesOwner owner;

    public BooksBoxesOwnerListener(BooksBoxesOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onBooks(BooksBoxesWrapper wrapper) {
        BooksBoxesPresenter.getPresenter(owner.presenter).hideLoading();
        BooksBoxesPresenter.getPresenter(owner.presenter).showBooks(wrapper);
    }

    @Override
    public void onError(String s) {
        BooksBoxesPresenter.getPresenter(owner.presenter).hideLoading();
        // Only the message argument is supplied; the other two are null.
        BooksBoxesPresenter.getPresenter(owner.presenter).showError(null, s, null);
    }
}

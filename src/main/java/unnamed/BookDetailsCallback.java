package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Handles the remove-book reply: on success the book leaves the library and the account, and
 * loading always ends.
 */
public class BookDetailsCallback implements RequestCallback {
    public final BookDetailsClickListener3 owner;

    public BookDetailsCallback(BookDetailsClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(BookDetailsFragment.getHostActivity22(owner.owner.fragment), message, Toast.LENGTH_SHORT).show();
        BookDetailsFragment.removeBookFromLibrary(owner.owner.fragment);
        BookManager.getInstance(BookDetailsFragment.getHostActivity23(owner.owner.fragment)).removeBookFromAccount(BookDetailsFragment.getBook(owner.owner.fragment).id,
                BookDetailsFragment.getAccount(owner.owner.fragment).id);
        owner.owner.fragment.hideLoading();
    }

    @Override
    public void onError(String message) {
        // On error only a message is shown; no local data changes.
        BookDetailsFragment.getHostActivity24(owner.owner.fragment).showSimpleMessage(null, message, null);
        owner.owner.fragment.hideLoading();
    }
}

/*
 * Handles the result of a request made from the book details screen, reaching the fragment through
 * owner.owner.fragment.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsCallback implements RequestCallback {
    public final BookDetailsClickListener3 owner;

    public BookDetailsCallback(BookDetailsClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(owner.owner.fragment.activity, message, Toast.LENGTH_SHORT).show();
        owner.owner.fragment.deleteBook();
        BookManager.getInstance(owner.owner.fragment.activity).removeBookFromAccount(owner.owner.fragment.book.id,
                PreferenceStore2.getInstance(owner.owner.fragment.activity).getAccount().id);
        owner.owner.fragment.hideLoading();
    }

    @Override
    public void onError(String message) {
        // Both paths end by hiding the loading indicator.
        owner.owner.fragment.activity.showSimpleMessage(null, message, null);
        owner.owner.fragment.hideLoading();
    }
}

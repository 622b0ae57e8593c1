/*
 * Handles the result of a book request started from the book details screen, reaching the fragment
 * through the listener's owner.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDeleteCallback implements RequestCallback {
    public final BookDetailsClickListener3 parent;

    public BookDeleteCallback(BookDetailsClickListener3 bookDeleteHolder) {
        this.parent = bookDeleteHolder;
    }

    @Override
    public void onSuccess(String msg) {
        BookDetailsFragment fragment = this.parent.owner.fragment;
        // On success the message is shown as a dialog-style message, not a toast.
        fragment.activity.showMessage(null, msg, null);
        fragment.hideLoading();
    }

    @Override
    public void onError(String errorMessage) {
        BookDetailsFragment fragment = this.parent.owner.fragment;
        Toast.makeText(fragment.activity, errorMessage, Toast.LENGTH_SHORT).show();
        // The error path toasts, unsubscribes the book by id, deletes it from the library, and
        // only then hides the loading state.
        BookManager.getInstance(fragment.activity).unsubscribeBook(fragment.book.id);
        BookDetailsFragment.deleteBookFromLibrary(fragment);
        fragment.hideLoading();
    }
}

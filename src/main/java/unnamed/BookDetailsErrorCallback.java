/*
 * Reports the outcome of a request from the book details screen: both outcomes show the message as
 * a short toast and hide the progress indicator, and success also removes the book from the
 * library through BookDetailsFragment.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsErrorCallback implements RequestCallback {

    public final BookDetailsClickListener3 handler;

    public BookDetailsErrorCallback(BookDetailsClickListener3 parent) {
        this.handler = parent;
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(handler.owner.fragment.activity, message, Toast.LENGTH_SHORT).show();
        handler.owner.fragment.hideProgress();
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(handler.owner.fragment.activity, message, Toast.LENGTH_SHORT).show();
        BookDetailsFragment.deleteBookFromLibrary(handler.owner.fragment);
        handler.owner.fragment.hideProgress();
    }

}

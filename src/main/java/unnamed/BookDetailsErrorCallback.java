package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsErrorCallback implements RequestCallback {

    public final BookDetailsActionHandler handler;

    public BookDetailsErrorCallback(BookDetailsActionHandler parent) {
        this.handler = parent;
    }

    /**
     * Both outcomes show the message as a short toast and then hide progress.
     */
    @Override
    public void onFailure(String message) {
        Toast.makeText(BookDetailsFragment.getHostActivity8(handler.parent.fragment), message, Toast.LENGTH_SHORT).show();
        handler.parent.fragment.hideProgress();
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(BookDetailsFragment.getHostActivity6(handler.parent.fragment), message, Toast.LENGTH_SHORT).show();
        // Only success removes the book, and it does so before progress is hidden.
        BookDetailsFragment.deleteBookFromFragment(handler.parent.fragment);
        handler.parent.fragment.hideProgress();
    }

}

/*
 * Handles the remove action by closing the menu popup first. It then asks the activity for a
 * confirm dialog with remove and cancel buttons. The dialog's message is the remove-message string
 * with the book title filled in. The dialog's result goes to a listener built around this object.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsRemoveClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public BookDetailsRemoveClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        fragment.activity.showConfirmDialog(null,
                String.format(fragment.getResources().getString(R.string.book_remove_msg), fragment.book.title),
                fragment.getResources().getString(R.string.remove),
                fragment.getResources().getString(R.string.cancel),
                new BookDetailsDialogListener(this));
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * OK button of the remove-book confirmation: removes the book's downloads and the book from the
 * local library.
 */
public class BookDetailsDialogListener implements View.OnClickListener {
    public final BookDetailsRemoveClickListener owner;

    public BookDetailsDialogListener(BookDetailsRemoveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BookDetailsFragment.deleteBookFromLibrary(owner.fragment);
    }
}

/*
 * Click handler that asks BookDetailsFragment to delete the book from the library, using the
 * fragment held by the LibraryClickListener given at construction.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsClickListener2 implements View.OnClickListener {

    public final LibraryClickListener owner;

    public BookDetailsClickListener2(LibraryClickListener bookDetailsHolder) {
        this.owner = bookDetailsHolder;
    }

    @Override
    public void onClick(View v) {
        BookDetailsFragment.deleteBookFromLibrary(owner.fragment);
    }
}

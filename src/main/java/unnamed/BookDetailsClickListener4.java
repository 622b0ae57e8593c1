/*
 * Click listener that, on any click, asks BookDetailsFragment to delete the book from the library
 * for the fragment held by the given AccountBookClickListener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsClickListener4 implements View.OnClickListener {
    public final AccountBookClickListener holder;

    public BookDetailsClickListener4(AccountBookClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BookDetailsFragment.deleteBookFromLibrary(this.holder.fragment);
    }
}

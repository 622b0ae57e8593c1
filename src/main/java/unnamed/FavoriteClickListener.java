package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * First row of the details menu, shown for every book: closes the menu and shares the book.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public FavoriteClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        fragment.shareBook();
    }
}

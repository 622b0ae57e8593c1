package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Gift row of the book details menu: closes the menu and sends the book as a gift.
 */
public class GiftClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public GiftClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        fragment.sendGift();
    }
}

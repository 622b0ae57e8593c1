package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * "Remove" row of the details menu, for a book on the account's subscription shelf: after a
 * confirmation the book is taken off the shelf on the server and then locally.
 */
public class SubscriptionClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public SubscriptionClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        v.setTag(Boolean.TRUE);
        fragment.activity.showConfirmDialog(null, fragment.getString(2131755601) + "?",
                fragment.getString(R.string.remove), fragment.getString(R.string.cancel),
                new SubscriptionBookClickListener.ReturnConfirmClickListener(
                        new BookDetailsClickListener3(new SubscriptionBookClickListener(fragment)), v));
    }
}

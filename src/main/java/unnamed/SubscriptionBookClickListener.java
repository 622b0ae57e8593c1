package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * "Remove subscription" row of the details menu, for a book taken through the subscription: after
 * a confirmation the book is returned on the server (the button's tag tells
 * BookDetailsClickListener3 to send the request).
 */
public class SubscriptionBookClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public SubscriptionBookClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        v.setTag(Boolean.TRUE);
        fragment.activity.showConfirmDialog(null, fragment.getString(2131755596) + "?",
                fragment.getString(R.string.remove), fragment.getString(R.string.cancel),
                new ReturnConfirmClickListener(new BookDetailsClickListener3(this), v));
    }

    /** Passes the row (carrying the tag) to the return listener when the dialog is confirmed. */
    public static class ReturnConfirmClickListener implements View.OnClickListener {
        public final View.OnClickListener target;
        public final View row;

        public ReturnConfirmClickListener(View.OnClickListener target, View row) {
            this.target = target;
            this.row = row;
        }

        @Override
        public void onClick(View v) {
            target.onClick(row);
        }
    }
}

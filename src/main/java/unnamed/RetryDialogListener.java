package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * OK button of the dialog shown when a paid track of a book the account does not own is picked:
 * plays the book's sample through the top cell's play button instead.
 */
public class RetryDialogListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public RetryDialogListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isAdded() && fragment.bookDetailsTopCellViewHolder != null) {
            fragment.bookDetailsTopCellViewHolder.audioPlayBtnClicked();
        }
    }
}

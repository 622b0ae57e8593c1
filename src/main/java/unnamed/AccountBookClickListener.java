package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * "Remove from device" row of the details menu, for a book the account owns: after a
 * confirmation the book's files are removed from the device.
 */
public class AccountBookClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public AccountBookClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        fragment.activity.showConfirmDialog(null, fragment.getString(2131755588) + "?",
                fragment.getString(R.string.remove), fragment.getString(R.string.cancel),
                new BookDetailsClickListener4(this));
    }
}

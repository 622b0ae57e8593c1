package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Library row of the details menu, offered for books the account does not own: a book already in
 * the library is removed after a confirmation, any other is bookmarked on the server
 * (BookmarkCallback adds it locally).
 */
public class LibraryClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public LibraryClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
        if (BookManager.getInstance(fragment.activity).hasActiveBook(fragment.book.id)) {
            fragment.activity.showConfirmDialog(null, fragment.getString(2131755593) + "?",
                    fragment.getString(R.string.remove), fragment.getString(R.string.cancel),
                    new BookDetailsClickListener2(this));
            return;
        }
        if (!AppUtils.ensureLoggedIn(fragment.activity)) {
            return;
        }
        fragment.showProgress();
        Communicator.markAsBookmarked2(fragment.book.id, new BookmarkCallback(this));
    }
}

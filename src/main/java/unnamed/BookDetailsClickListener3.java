/*
 * Handles the remove action on a book's details page. The Boolean flag in the clicked view's tag
 * decides between deleting the book locally and asking the server to unsubscribe it, and progress
 * is shown while that request's callback is pending.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class BookDetailsClickListener3 implements View.OnClickListener {
    public final SubscriptionBookClickListener owner;

    public BookDetailsClickListener3(SubscriptionBookClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The view's tag tells whether the book is requested from the server or deleted locally
        if (!((Boolean) view.getTag()).booleanValue())
            BookDetailsFragment.deleteBookFromLibrary(owner.fragment);
        else if (AppUtils.isNetworkConnected()) {
            // Progress is shown before the request is sent; without a connection, no request is
            // made and only a message appears.
            owner.fragment.showProgress();
            Communicator.unsubscribeBooks2(owner.fragment.book.id, new BookDetailsCallback(this));
        } else
            owner.fragment.activity.showMessage(null, owner.fragment.getResources().getString(2131755590), null);
    }
}

/*
 * Runnable that calls morePressed on the held BookDetailsFragment, so that action can be handed to
 * anything that runs a Runnable.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsTask implements Runnable {
    public final BookDetailsFragment fragment;

    public BookDetailsTask(BookDetailsFragment bookDetailsFragment) {
        this.fragment = bookDetailsFragment;
    }

    @Override
    public void run() {
        fragment.morePressed();
    }
}

/*
 * When run, cancels the book details fragment's gift request; the fragment is held from
 * construction until then.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsTask2 implements Runnable {
    public final BookDetailsFragment fragment;

    public BookDetailsTask2(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.giftRequest.cancel();
    }
}

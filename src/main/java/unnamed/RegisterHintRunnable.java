package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Posted with a delay from showContent: shows the register hint popup of the book details page.
 */
public class RegisterHintRunnable implements Runnable {
    public final BookDetailsFragment fragment;

    public RegisterHintRunnable(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // showRegisterHint itself skips a fragment that is no longer added.
        BookDetailsFragment.showRegisterHint(fragment);
    }
}

/*
 * When run, cancels the RequestListener it was given; the fragment argument is not stored.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsRunnable implements Runnable{
    public final RequestListener task;

    public BookDetailsRunnable(BookDetailsFragment bookDetailsFragment_, RequestListener task_) {
        task = task_;
    }

    @Override
    public void run() {
        task.cancel();
    }
}

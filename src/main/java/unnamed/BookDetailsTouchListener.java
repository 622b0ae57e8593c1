/*
 * Blocks touches on the view it is attached to until the book details fragment sets entryFinished.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsTouchListener implements View.OnTouchListener {

    public final BookDetailsFragment fragment;

    public BookDetailsTouchListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so touches are swallowed while entryFinished is
        // false.
        return !fragment.entryFinished;
    }
}

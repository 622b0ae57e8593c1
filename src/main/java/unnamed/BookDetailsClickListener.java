/*
 * Click listener that hides the book details fragment's menu popup, using the fragment it was
 * constructed with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsClickListener implements View.OnClickListener {
    
    public final BookDetailsFragment fragment;
    
    public BookDetailsClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.hideMenuPopup();
    }
}

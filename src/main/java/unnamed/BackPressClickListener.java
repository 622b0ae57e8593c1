/*
 * Click listener that forwards each click to the held BookDetailsFragment's onBackPressed; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public BackPressClickListener(BookDetailsFragment bookDetailsFragment) {
        this.fragment = bookDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBackPressed();
    }
}

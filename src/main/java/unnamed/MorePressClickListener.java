/*
 * Passes every click straight to BookDetailsFragment.morePressed with no checks of its own, so
 * whether a repeated press is ignored depends on the fragment alone.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * The details screen's more button: opens the menu popup.
 */
public final class MorePressClickListener implements View.OnClickListener {
    public final BookDetailsFragment fragment;

    public MorePressClickListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.morePressed();
    }
}

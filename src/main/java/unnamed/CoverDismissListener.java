/*
 * Hides a book cover view while a big-image dialog is shown and makes it visible again when the
 * dialog is dismissed, so the enlarged image stands in for it; getView returns that same cover.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.views.BookCoverImageView;

public class CoverDismissListener extends BaseViewHolder implements BigImageDialogFragment.DismissListener {
    public BookCoverImageView coverView;

    public CoverDismissListener(BookCoverImageView coverView) {
        this.coverView = coverView;
    }

    @Override
    public void onShown() {
        this.coverView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismissed() {
        this.coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return this.coverView;
    }
}

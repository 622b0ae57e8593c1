/*
 * Holds one book row's views, injected from itemView in the constructor. As a
 * BigImageDialogFragment.DismissListener, it hides the cover in onShown and shows it again in
 * onDismissed.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.RatingBar;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;
import unnamed.BigImageDialogFragment;
import unnamed.ViewUtils;

public class RowViewHolder extends BaseViewHolder implements BigImageDialogFragment.DismissListener {
    @InjectView(R.id.bookCover)
    @Optional
    public BookCoverImageView bookCover;

    @InjectView(R.id.bookTitle)
    @Optional
    public TextView bookTitle; 

    @InjectView(R.id.bookAuthor)
    @Optional
    public TextView bookAuthor;

    @InjectView(R.id.bookPublisher)
    @Optional
    public TextView bookPublisher;

    @InjectView(R.id.bookPrice)
    @Optional
    public TextView bookPrice;

    @InjectView(R.id.beforeOffPrice)
    @Optional
    public TextView beforeOffPrice;

    @InjectView(R.id.bookRatingBar)
    @Optional
    public RatingBar bookRatingBar;

    @InjectView(R.id.bookOffLabel)
    @Optional
    public ImageView bookOffLabel;

    public View itemView;

    public RowViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.inject(this, itemView);
        // Bottom padding is 8 dp minus the grid spacing; e.g. 24 px minus a 6 px spacing gives 18
        // px.
        bookCover.setPadding(0, 0, 0, ViewUtils.dpToPx(8, itemView.getContext()) - ViewUtils.getGridSpacing(itemView.getContext()));
    }

    @Override
    public void onShown() {
        // INVISIBLE rather than GONE keeps the cover's space, so the row does not reflow while it
        // is hidden.
        bookCover.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismissed() {
        bookCover.setVisibility(View.VISIBLE);
    }

    @Override
    public View getItemView() {
        return itemView;
    }
}

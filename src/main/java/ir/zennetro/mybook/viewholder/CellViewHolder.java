/*
 * Holds a book cell's cover, title and author views and hides the cover while a big-image dialog
 * is showing. The constructor injects the views and then gives the cover full-width, zero-height
 * LinearLayout parameters. The dialog's DismissListener callbacks then switch the cover between
 * invisible and visible.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;
import unnamed.BigImageDialogFragment;

public class CellViewHolder extends BaseViewHolder implements BigImageDialogFragment.DismissListener {

    @InjectView(R.id.book_cover_image_view)
    @Optional
    public BookCoverImageView bookCoverImageView;

    @InjectView(R.id.book_cover_title)
    @Optional
    public TextView bookCoverTitle;

    @InjectView(R.id.book_cover_author)
    @Optional
    public TextView bookCoverAuthor;

    public View rootView;


    public CellViewHolder(View rootView) {
        ButterKnife.inject(this, rootView);
        this.rootView = rootView;

        // Width fills the parent and height is 0; no weight is set here, so the final height comes
        // from the parent layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);


        bookCoverImageView.setLayoutParams(params);

    }

    @Override
    public void onShown() {
        // INVISIBLE rather than GONE keeps the cover's space, so the cell does not reflow while
        // the dialog is open.
        bookCoverImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismissed() {

        bookCoverImageView.setVisibility(View.VISIBLE);

    }

    @Override
    public View getView() {
        return rootView;
    }
}

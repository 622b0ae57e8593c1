/*
 * Holds a quick book preview: a background image, the cover, the title, author, publisher and
 * price texts, and two rating bars, all optional and injected from the root view in the
 * constructor. It binds no data itself, and getView returns the root view.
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

public class QuickBookViewHolder extends BaseViewHolder {
    @InjectView(R.id.quick_book_bg)
    @Optional
    public ImageView quickBookBg;

    @InjectView(R.id.quick_book_cover)
    @Optional
    public BookCoverImageView quickBookCover;

    @InjectView(R.id.quick_book_title)
    @Optional
    public TextView quickBookTitle;

    @InjectView(R.id.quick_book_author)
    @Optional
    public TextView quickBookAuthor;

    @InjectView(R.id.quick_book_publisher)
    @Optional
    public TextView quickBookPublisher;

    @InjectView(R.id.quick_book_price)
    @Optional
    public TextView quickBookPrice;

    @InjectView(R.id.quick_book_rate)
    @Optional
    public RatingBar quickBookRateBar;

    @InjectView(R.id.quick_book_rate_white)
    @Optional
    public RatingBar quickBookRateBarWhite;

    public View rootView;

    public QuickBookViewHolder(View rootView) {
        // The root view is kept before injection. Any id missing from the layout leaves its field
        // null, so callers must check those fields before use.
        this.rootView = rootView;
        ButterKnife.inject(this, rootView);

    }

    @Override
    public View getView() {
        return rootView;
    }

}

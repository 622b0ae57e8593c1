/*
 * Binds the eight optional views of a QuickBookViewHolder from the source by resource id: a
 * background image, the cover, the title, author, publisher and price texts, and two rating bars.
 * Each view is cast to its field's type. reset sets all eight fields back to null. A missing id
 * gives null, so that field stays null for that layout.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.RatingBar;
import ir.zennetro.presentation.views.TextView;

public class QuickBookViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.QuickBookViewHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.quick_book_bg);
        target.quickBookBg = (ImageView) view;
        view = finder.findOptionalView(source, R.id.quick_book_cover);
        target.quickBookCover = (BookCoverImageView) view;
        view = finder.findOptionalView(source, R.id.quick_book_title);
        target.quickBookTitle = (TextView) view;
        view = finder.findOptionalView(source, R.id.quick_book_author);
        target.quickBookAuthor = (TextView) view;
        view = finder.findOptionalView(source, R.id.quick_book_publisher);
        target.quickBookPublisher = (TextView) view;
        view = finder.findOptionalView(source, R.id.quick_book_price);
        target.quickBookPrice = (TextView) view;
        // The two rating bars come from separate ids and are bound independently, so a layout can
        // have either one or both.
        view = finder.findOptionalView(source, R.id.quick_book_rate);
        target.quickBookRateBar = (RatingBar) view;
        view = finder.findOptionalView(source, R.id.quick_book_rate_white);
        target.quickBookRateBarWhite = (RatingBar) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.QuickBookViewHolder target) {
        target.quickBookBg = null;
        target.quickBookCover = null;
        target.quickBookTitle = null;
        target.quickBookAuthor = null;
        target.quickBookPublisher = null;
        target.quickBookPrice = null;
        target.quickBookRateBar = null;
        target.quickBookRateBarWhite = null;
    }
}

/*
 * Binds the cover image, title and author views of a CellViewHolder from the source by resource
 * id, and reset sets all three fields back to null. Each lookup is optional, so a layout without
 * one of these ids leaves that field null instead of failing.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

public class CellViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.CellViewHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.book_cover_image_view);
        target.bookCoverImageView = (BookCoverImageView) view;
        view = finder.findOptionalView(source, R.id.book_cover_title);
        target.bookCoverTitle = (TextView) view;
        view = finder.findOptionalView(source, R.id.book_cover_author);
        target.bookCoverAuthor = (TextView) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.CellViewHolder target) {
        target.bookCoverImageView = null;
        target.bookCoverTitle = null;
        target.bookCoverAuthor = null;
    }
}

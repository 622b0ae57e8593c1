/*
 * Binds RowViewHolder's eight view fields: inject looks each id up in source through the finder
 * and casts it to that field's type, and reset nulls the same fields. Every lookup is optional, so
 * a missing id leaves its field null here. RowViewHolder's constructor uses bookCover at once, so
 * row layouts need that id.
 */
package ir.zennetro.mybook.viewholder;

import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

public class RowViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.RowViewHolder target,
                            Object source)
  {
    target.bookCover = (ir.zennetro.presentation.views.BookCoverImageView) finder
      .findOptionalView(source, R.id.bookCover);
    target.bookTitle = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.bookTitle);
    target.bookAuthor = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.bookAuthor);
    target.bookPublisher = (ir.zennetro.presentation.views.TextView) finder
      .findOptionalView(source, R.id.bookPublisher);
    target.bookPrice = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.bookPrice);
    target.beforeOffPrice = (ir.zennetro.presentation.views.TextView) finder
      .findOptionalView(source, R.id.beforeOffPrice);
    target.bookRatingBar = (ir.zennetro.presentation.views.RatingBar) finder
      .findOptionalView(source, R.id.bookRatingBar);
    target.bookOffLabel = (ImageView) finder.findOptionalView(source, R.id.bookOffLabel);
  }

  /**
   * Clears each field inject set; nothing restores them, so inject must run again before the
   * holder is reused.
   */
  public static void reset(ir.zennetro.mybook.viewholder.RowViewHolder target)
  {
    target.bookCover = null;
    target.bookTitle = null;
    target.bookAuthor = null;
    target.bookPublisher = null;
    target.bookPrice = null;
    target.beforeOffPrice = null;
    target.bookRatingBar = null;
    target.bookOffLabel = null;
  }
}

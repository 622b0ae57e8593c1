/*
 * Binds the views of one notification row to the fields of a MyNotificationsFragment.ViewHolder,
 * and clears those fields again. inject looks up each id inside source through finder and casts
 * the result to the field's type, while reset sets the same eight fields back to null. Each lookup
 * uses findOptionalView, so an id missing from the row leaves its field null rather than failing.
 * The desLayout lookup at the middle of inject stores its result nowhere.
 */
package ir.zennetro.mybook.fragments;

import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.CircleImageView;
import ir.zennetro.presentation.views.OverlayCircleView;
import ir.zennetro.presentation.views.SquareImageView;
import ir.zennetro.presentation.views.TextView;

public class MyNotificationsFragment$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.MyNotificationsFragment.ViewHolder target, Object source) {
    target.bookCover = (BookCoverImageView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.bookCover);
    target.profileCover = (OverlayCircleView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.profileCover);
    target.bannerCover = (SquareImageView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.bannerCover);
    target.defaultCover = (CircleImageView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.defaultCover);
    // The result of this lookup is discarded, so desLayout is not bound to any field and reset has
    // nothing to clear for it.
    finder.findOptionalView(source, ir.zennetro.mybook.R.id.desLayout);
    target.title = (TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.title);
    target.content = (TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.content);
    target.moreAction = (ImageView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.moreAction);
    target.date = (TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.date);
  }

  /**
   * Nulls exactly the fields that inject assigns, so the holder no longer keeps references to the
   * row's views.
   */
  public static void reset(ir.zennetro.mybook.fragments.MyNotificationsFragment.ViewHolder target) {
    target.bookCover = null;
    target.profileCover = null;
    target.bannerCover = null;
    target.defaultCover = null;
    target.title = null;
    target.content = null;
    target.moreAction = null;
    target.date = null;
  }
}

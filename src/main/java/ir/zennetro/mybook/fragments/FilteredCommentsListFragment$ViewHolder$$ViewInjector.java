/*
 * Binds the row views of a comment list item to the matching fields of
 * FilteredCommentsListFragment.ViewHolder, and clears them again. inject looks up each view by its
 * resource id in the given source through the ButterKnife finder and casts it to the field's type.
 * reset nulls the same fields so the holder stops referencing the views.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.BookCoverImageView;

public class FilteredCommentsListFragment$ViewHolder$$ViewInjector {
  /**
   * Each lookup is optional, so a view missing from the inflated layout leaves its field null
   * instead of failing. A view of the wrong type still throws ClassCastException at its cast.
   * ButterKnife.inject in the ViewHolder constructor reaches this method.
   */
  public static void inject(ButterKnife.Finder finder, final FilteredCommentsListFragment.ViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296799);
    target.cover = (BookCoverImageView) view;
    view = finder.findOptionalView(source, 2131296557);
    target.coverContainer = view;
    view = finder.findOptionalView(source, 2131296862);
    target.linearNickname = view;
    view = finder.findOptionalView(source, 2131296802);
    target.nickname = (TextView) view;
    view = finder.findOptionalView(source, 2131296801);
    target.nicknameArrow = (TextView) view;
    view = finder.findOptionalView(source, 2131296773);
    target.imgVerified = (ImageView) view;
    view = finder.findOptionalView(source, 2131296803);
    target.ratingBar = (RatingBar) view;
    view = finder.findOptionalView(source, 2131296800);
    target.date = (TextView) view;
    view = finder.findOptionalView(source, 2131296798);
    target.content = (TextView) view;
    view = finder.findOptionalView(source, 2131297306);
    target.txtReply = (TextView) view;
    view = finder.findOptionalView(source, 2131297286);
    target.txtLikeCount = (TextView) view;
    view = finder.findOptionalView(source, 2131296764);
    target.imgLike = (ImageView) view;
    view = finder.findOptionalView(source, 2131296854);
    target.commentOption = view;
    view = finder.findOptionalView(source, 2131296855);
    target.commentOptionParent = view;
    view = finder.findOptionalView(source, 2131296761);
    target.editComment = view;
  }

  /**
   * Nulls the same fifteen fields that inject fills, in the same order.
   */
  public static void reset(FilteredCommentsListFragment.ViewHolder target) {
    target.cover = null;
    target.coverContainer = null;
    target.linearNickname = null;
    target.nickname = null;
    target.nicknameArrow = null;
    target.imgVerified = null;
    target.ratingBar = null;
    target.date = null;
    target.content = null;
    target.txtReply = null;
    target.txtLikeCount = null;
    target.imgLike = null;
    target.commentOption = null;
    target.commentOptionParent = null;
    target.editComment = null;
  }
}

/*
 * Binds the sixteen view fields of a comment row's CommentsListFragment.ViewHolder to views looked
 * up by id in a source object, and sets them back to null. The holder's constructor calls
 * ButterKnife.inject, which follows ButterKnife's naming rule to find this injector for the holder
 * class.
 */
package ir.zennetro.mybook.fragments;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;

public class CommentsListFragment$ViewHolder$$ViewInjector {
  /**
   * Every lookup is optional, so an id missing from the layout leaves its field null instead of
   * throwing. getView and the holder's methods use most of these fields without null checks, so
   * the row layout must contain them. Each cast throws ClassCastException if the id belongs to a
   * view of another type.
   */
  public static void inject(ButterKnife.Finder finder, final CommentsListFragment.ViewHolder target, Object source) {
    target.cover = (BookCoverImageView) finder.findOptionalView(source, R.id.cover_image_book);
    target.coverContainer = finder.findOptionalView(source, R.id.cover_image_container);
    target.linearNickname = finder.findOptionalView(source, R.id.linear_nickname);
    target.nickname = (TextView) finder.findOptionalView(source, R.id.txt_nickname);
    target.nicknameArrow = (TextView) finder.findOptionalView(source, R.id.txt_nickname_arrow);
    target.imgVerified = (ImageView) finder.findOptionalView(source, R.id.img_verified);
    target.ratingBar = (RatingBar) finder.findOptionalView(source, R.id.rate);
    target.date = (TextView) finder.findOptionalView(source, R.id.date);
    target.content = (TextView) finder.findOptionalView(source, R.id.txt_content);
    target.txtReply = (TextView) finder.findOptionalView(source, R.id.replies);
    target.txtLikeCount = (TextView) finder.findOptionalView(source, R.id.txt_like_count);
    target.imgLike = (ImageView) finder.findOptionalView(source, R.id.img_like);
    target.commentOption = finder.findOptionalView(source, R.id.btn_comment_option);
    target.commentOptionParent = finder.findOptionalView(source, R.id.btn_comment_option_parent);
    target.editComment = finder.findOptionalView(source, R.id.btn_edit_comment);
    target.reportComment = finder.findOptionalView(source, R.id.btn_report);
  }

  /**
   * Nulls the same sixteen fields in the same order as inject, so the holder no longer refers to
   * the row's views.
   */
  public static void reset(CommentsListFragment.ViewHolder target) {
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
    target.reportComment = null;
  }
}

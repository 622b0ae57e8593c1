/*
 * Binds and unbinds QuoteViewHolder's view fields: inject looks each id up in source through the
 * given finder and casts the result to that field's type, and reset sets the same fields back to
 * null. Every lookup goes through findOptionalView, so a layout that lacks an id leaves that field
 * null instead of failing here. QuoteViewHolder's constructor dereferences several of these fields
 * straight away, so the layouts it is used with must contain those ids.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

public class QuoteViewHolder$$ViewInjector
{
  /**
   * Each cast must match the real view class in the layout, or the assignment throws a
   * ClassCastException while injecting.
   */
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.QuoteViewHolder target,
                            Object source)
  {
    target.rootView = (View) finder.findOptionalView(source, R.id.rootView);
    ViewGroup listRootView = (ViewGroup) finder.findOptionalView(source, R.id.listRootView);
    target.quoteLayout = (View) finder.findOptionalView(source, R.id.quote_layout);
    target.reportQuote = (View) finder.findOptionalView(source, R.id.report_quote);
    target.quoteTitleText = (ir.zennetro.presentation.views.TextView) finder
      .findOptionalView(source, R.id.quoteTitleText);
    target.quoteBodyText = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.quoteBodyText);
    target.bookCover = (ir.zennetro.presentation.views.BookCoverImageView) finder
      .findOptionalView(source, R.id.bookCover);
    target.username = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.username);
    target.profileImage = (ir.zennetro.presentation.views.OverlayCircleView) finder
      .findOptionalView(source, R.id.profileImage);
    target.detailsLayout = (View) finder.findOptionalView(source, R.id.details_layout);
    target.commentPanel = (View) finder.findOptionalView(source, R.id.comment_panel);
    target.commentCount = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.comment_count);
    target.optionLayout = (View) finder.findOptionalView(source, R.id.option_layout);
    target.likeCount = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.likeCount);
    target.likeImage = (ImageView) finder.findOptionalView(source, R.id.likeImage);
    target.date = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.date);
    target.divider = (View) finder.findOptionalView(source, R.id.divider);
    target.userComment = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.userComment);
  }

  /**
   * Clears each field that inject sets, so the holder stops pointing into the old view tree;
   * nothing here restores them, so inject must run again before the holder is reused.
   */
  public static void reset(ir.zennetro.mybook.viewholder.QuoteViewHolder target)
  {
    target.rootView = null;
    target.quoteLayout = null;
    target.reportQuote = null;
    target.quoteTitleText = null;
    target.quoteBodyText = null;
    target.bookCover = null;
    target.username = null;
    target.profileImage = null;
    target.detailsLayout = null;
    target.commentPanel = null;
    target.commentCount = null;
    target.optionLayout = null;
    target.likeCount = null;
    target.likeImage = null;
    target.date = null;
    target.divider = null;
    target.userComment = null;
  }
}

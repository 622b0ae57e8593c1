/*
 * Binds the tab buttons, their triangle markers and the tab container of the book-details
 * indicator into BookDetailsIndicatorViewHolder's fields; reset sets them back to null. Lookups
 * are optional, so a missing id leaves its field null. The buttons are cast to the presentation
 * Button class, and the other views are stored without a cast.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.Button;

public class BookDetailsIndicatorViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, BookDetailsIndicatorViewHolder target, Object source)
  {
    target.commentsTabBtn = ((Button)finder.findOptionalView(source, R.id.comment_tab_btn));
    target.detailsTabBtn = ((Button)finder.findOptionalView(source, R.id.details_tab_btn));
    target.tocTabBtn = ((Button)finder.findOptionalView(source, R.id.toc_tab_btn));
    target.quotesTabBtn = ((Button)finder.findOptionalView(source, R.id.quotes_tab_btn));
    target.commentsTabTriangle = finder.findOptionalView(source, R.id.comment_tab_triangle);
    target.detailsTabTriangle = finder.findOptionalView(source, R.id.details_tab_triangle);
    target.tocTabTriangle = finder.findOptionalView(source, R.id.toc_tab_triangle);
    target.quotesTabTriangle = finder.findOptionalView(source, R.id.quotes_tab_triangle);
    target.mainLayout = finder.findOptionalView(source, R.id.details_tabs);
  }

  /**
   * Nulls the same nine fields inject assigns and leaves the views themselves unchanged.
   */
  public static void reset(BookDetailsIndicatorViewHolder target)
  {
    target.commentsTabBtn = null;
    target.detailsTabBtn = null;
    target.tocTabBtn = null;
    target.quotesTabBtn = null;
    target.commentsTabTriangle = null;
    target.detailsTabTriangle = null;
    target.tocTabTriangle = null;
    target.quotesTabTriangle = null;
    target.mainLayout = null;
  }
}

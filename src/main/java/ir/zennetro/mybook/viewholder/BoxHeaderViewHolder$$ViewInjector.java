/*
 * Binds BoxHeaderViewHolder's title text and more view from the source through optional lookups,
 * so an absent view leaves its field null. reset clears both references.
 */
package ir.zennetro.mybook.viewholder;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

public class BoxHeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BoxHeaderViewHolder target, Object source) {
    target.BooksBoxTitle = (TextView) finder.findOptionalView(source, R.id.BooksBox_title);
    target.BooksBoxMore = finder.findOptionalView(source, R.id.BooksBox_more);
  }

  public static void reset(BoxHeaderViewHolder target) {
    target.BooksBoxTitle = null;
    target.BooksBoxMore = null;
  }
}

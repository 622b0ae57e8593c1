/*
 * Binds a BooksBoxRecyclerHolder's cover, title and author fields to the views found by resource
 * id in source, and reset sets those fields back to null. Each lookup is optional, so an absent
 * view leaves its field null.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class BooksBoxRecyclerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.adapters.BooksBoxRecyclerHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296756);
    target.cover = (ir.zennetro.presentation.views.BookCoverImageView) view;
    view = finder.findOptionalView(source, 2131296401);
    target.txtBookTitle = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131296400);
    target.txtBookAuthor = (android.widget.TextView) view;
  }

  public static void reset(ir.zennetro.mybook.adapters.BooksBoxRecyclerHolder target) {
    target.cover = null;
    target.txtBookTitle = null;
    target.txtBookAuthor = null;
  }
}

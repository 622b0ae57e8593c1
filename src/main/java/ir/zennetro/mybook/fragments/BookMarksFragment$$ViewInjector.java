/*
 * Binds the list view of BookMarksFragment to its list field by id, storing null if the layout has
 * no such view; reset clears the field again.
 */
package ir.zennetro.mybook.fragments;

import android.widget.ListView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

public class BookMarksFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ir.zennetro.mybook.fragments.BookMarksFragment target, Object source) {
    target.list = (ListView) finder.findOptionalView(source, R.id.list);
  }

  public static void reset(ir.zennetro.mybook.fragments.BookMarksFragment target) {
    target.list = null;
  }
}

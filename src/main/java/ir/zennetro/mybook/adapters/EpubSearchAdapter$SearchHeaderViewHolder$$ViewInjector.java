/*
 * Assigns the header row's name text view, looked up by resource id in source, to a
 * SearchHeaderViewHolder of EpubSearchAdapter, and reset clears it. A missing view leaves the
 * field null.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class EpubSearchAdapter$SearchHeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.adapters.EpubSearchAdapter.SearchHeaderViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297308);
    target.txtName = (android.widget.TextView) view;
  }

  public static void reset(ir.zennetro.mybook.adapters.EpubSearchAdapter.SearchHeaderViewHolder target) {
    target.txtName = null;
  }
}

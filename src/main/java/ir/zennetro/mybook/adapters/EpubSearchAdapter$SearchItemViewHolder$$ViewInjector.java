/*
 * Fills a SearchItemViewHolder of EpubSearchAdapter with the name text, page-number text and
 * divider views found by resource id in source. Each is optional and left null when absent, and
 * reset nulls all three fields again.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class EpubSearchAdapter$SearchItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.adapters.EpubSearchAdapter.SearchItemViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297310);
    target.txtName = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131297309);
    target.txtPageNo = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131296583);
    target.divider = view;
  }

  public static void reset(ir.zennetro.mybook.adapters.EpubSearchAdapter.SearchItemViewHolder target) {
    target.txtName = null;
    target.txtPageNo = null;
    target.divider = null;
  }
}

/*
 * Finds the back item's text view by resource id in source and casts it to TextView. The target
 * holder is left unchanged, and reset does nothing.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyCategoriesListAdapter$BackItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCategoriesListAdapter$BackItemViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296490);
    // the holder has no field for this view
    TextView txtBack = (TextView) view;
  }

  public static void reset(MyCategoriesListAdapter$BackItemViewHolder target) {
  }
}

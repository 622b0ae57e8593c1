/*
 * Finds the search hint header's name view by resource id in source and casts it to TextView.
 * Nothing is stored on the target, and reset is empty.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SearchHintAdapter$SearchHeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchHintAdapter$SearchHeaderViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297308);
    // the holder has no field for this view
    TextView txtName = (TextView) view;
  }

  public static void reset(SearchHintAdapter$SearchHeaderViewHolder target) {
  }
}

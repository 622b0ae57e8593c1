/*
 * Finds a search hint row's name text and favourite check box by resource id in source, casting
 * them to the presentation TextView and CheckBox types. Absent views give null, the target stays
 * unchanged, and reset is empty.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.CheckBox;
import ir.zennetro.presentation.views.TextView;

public class SearchHintAdapter$SearchItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchHintAdapter$SearchItemViewHolder target, Object source) {
    // the holder has no fields for these views
    View view;
    view = finder.findOptionalView(source, 2131297310);
    TextView txtName = (TextView) view;
    view = finder.findOptionalView(source, 2131296513);
    CheckBox chkFavorite = (CheckBox) view;
  }

  public static void reset(SearchHintAdapter$SearchItemViewHolder target) {
  }
}

/*
 * Looks up three optional views by numeric id and casts the first to ListView and the other two to
 * FrameLayout. A view of another type makes its cast throw, and an absent view gives null. reset
 * clears nothing.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

public class SearchSelectableFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.SearchSelectableFragment target, Object source) {
    View view;
    view = (ListView) finder.findOptionalView(source, 2131296873);
    view = (FrameLayout) finder.findOptionalView(source, 2131296736);
    view = (FrameLayout) finder.findOptionalView(source, 2131296701);
  }

  public static void reset(ir.zennetro.mybook.fragments.SearchSelectableFragment target) {
  }
}

/*
 * Looks up the feature text row's title view by resource id in source and casts it to an Android
 * TextView; reset has nothing to clear.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FeaturesAdapter$FeatureTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeaturesAdapter$FeatureTextViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297284);
    // the holder has no field for this view
    TextView txtTitle = (TextView) view;
  }

  public static void reset(FeaturesAdapter$FeatureTextViewHolder target) {
  }
}

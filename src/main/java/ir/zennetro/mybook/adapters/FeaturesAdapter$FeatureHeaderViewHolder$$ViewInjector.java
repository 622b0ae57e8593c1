/*
 * Looks up the feature header's title view by resource id in source and casts it to the
 * presentation TextView type; reset has nothing to clear.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.TextView;

public class FeaturesAdapter$FeatureHeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeaturesAdapter$FeatureHeaderViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297285);
    // the holder has no field for this view
    TextView txtTitle = (TextView) view;
  }

  public static void reset(FeaturesAdapter$FeatureHeaderViewHolder target) {
  }
}

/*
 * Looks up the tab strip and the pager among the source's views and stores the pager in the
 * target's viewPager, which reset sets back to null.
 */
package ir.zennetro.mybook.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

public class MyFeedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyFeedFragment target, Object source) {
    View view;
    view = (PagerSlidingTabStrip) finder.findOptionalView(source, R.id.slidingtabs);
    view = finder.findOptionalView(source, R.id.pager);
    target.viewPager = (ViewPager) view;
  }

  public static void reset(MyFeedFragment target) {
    target.viewPager = null;
  }
}

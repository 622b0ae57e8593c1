/*
 * Binds the tab strip and view pager from a layout source onto the event fragment's fields; both
 * lookups are optional, so a missing view leaves its field null.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class EventFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.EventFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297182);
    target.indicator = (ir.zennetro.presentation.views.PagerSlidingTabStrip) view;
    view = finder.findOptionalView(source, 2131297343);
    target.viewPager = (android.support.v4.view.ViewPager) view;
  }

  /**
   * Clears both view references so the fragment no longer holds views from the injected layout.
   */
  public static void reset(ir.zennetro.mybook.fragments.EventFragment target) {
    target.indicator = null;
    target.viewPager = null;
  }
}

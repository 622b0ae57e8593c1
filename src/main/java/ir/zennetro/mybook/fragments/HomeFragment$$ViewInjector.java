/*
 * Binds HomeFragment's viewPager field through an optional lookup, leaving it null when the view
 * is absent. reset clears the field, so any later use needs a fresh inject.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.LockableViewPager;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.HomeFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131297343);
    target.viewPager = (LockableViewPager) view;
  }

  public static void reset(ir.zennetro.mybook.fragments.HomeFragment target) {
    target.viewPager = null;
  }
}

/*
 * Copies the tab strip and pager found by id in a fragment's layout into that fragment's fields,
 * and reset sets both fields back to null.
 */
package ir.zennetro.mybook.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

public class ProfilePagerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProfilePagerFragment target, Object source) {
    View view;
    // findOptionalView yields null for an absent id, so either field may end up null rather than
    // the lookup throwing.
    view = finder.findOptionalView(source, R.id.tabs);
    target.indicator = (PagerSlidingTabStrip) view;
    view = finder.findOptionalView(source, R.id.profilePager);
    target.viewPager = (ViewPager) view;
  }

  public static void reset(ProfilePagerFragment target) {
    target.indicator = null;
    target.viewPager = null;
  }
}

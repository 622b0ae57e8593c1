/*
 * Looks up the newsletter settings views inside source and binds none of them to target. The
 * toggle, when it exists, has its click listener set to null, and the other lookups only check the
 * layout. reset therefore has nothing to clear.
 */
package ir.zennetro.mybook.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.components.LProgressWheel;

public class NewsletterSettingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.NewsletterSettingFragment target, Object source) {
    RecyclerView recyclerView = (RecyclerView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.recyclerView);
    View view = finder.findOptionalView(source, ir.zennetro.mybook.R.id.toggle);
    if (view != null) {
      // the fragment has no toggle handler of its own; the toggle gets none
      view.setOnClickListener(null);
    }
    // The loading wheel and the settingTitle view are looked up but not kept.
    LProgressWheel loading = (LProgressWheel) finder.findOptionalView(source, ir.zennetro.mybook.R.id.loading);
    finder.findOptionalView(source, ir.zennetro.mybook.R.id.settingTitle);
  }

  public static void reset(ir.zennetro.mybook.fragments.NewsletterSettingFragment target) {
  }
}

/*
 * Binds the subscribe screen's box frame, button, progress and text views from a layout source and
 * sends button clicks to the fragment; every lookup is optional, and reset clears all four fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import unnamed.SubscribeClickListener;

public class SubscriptionInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ir.zennetro.mybook.fragments.SubscriptionInfoFragment target, Object source) {
    View view;
    target.frameBox = (FrameLayout) finder.findOptionalView(source, 2131297179);
    target.buttonProgress = finder.findOptionalView(source, 2131297176);
    target.buttonText = finder.findOptionalView(source, 2131297177);
    view = finder.findOptionalView(source, 2131297175);
    target.button = view;
    // The listener is attached only when the button view exists.
    if (view != null) {
      view.setOnClickListener(new SubscribeClickListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.SubscriptionInfoFragment target) {
    target.frameBox = null;
    target.buttonProgress = null;
    target.buttonText = null;
    target.button = null;
  }
}

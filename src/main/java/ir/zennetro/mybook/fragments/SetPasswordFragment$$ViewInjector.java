/*
 * Binds SetPasswordFragment's two password fields and error text from a layout source, and routes
 * clicks on a fourth view to the fragment. Lookups are optional, and reset clears the three fields
 * but leaves the listener on the clicked view, which has no field.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.PasswordEditText;

import unnamed.SetPasswordClickListener;

public class SetPasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ir.zennetro.mybook.fragments.SetPasswordFragment target, Object source) {
    View view;
    target.newPassEditText = (PasswordEditText) finder.findOptionalView(source, 2131296505);
    target.repeatNewPassEditText = (PasswordEditText) finder.findOptionalView(source, 2131296507);
    target.failMsg = (TextView) finder.findOptionalView(source, 2131296504);
    view = finder.findOptionalView(source, 2131296503);
    // Without this view no click handler is attached.
    if (view != null) {
      view.setOnClickListener(new SetPasswordClickListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.SetPasswordFragment target) {
    target.newPassEditText = null;
    target.repeatNewPassEditText = null;
    target.failMsg = null;
  }
}

/*
 * Wires the login container, when the source holds it, to a LoginDialogClickListener for the
 * target; reset has no fields to clear.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

import unnamed.LoginDialogClickListener;

public class LoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.dialog_layout_container);
    if (view != null) {
      view.setOnClickListener(new LoginDialogClickListener(target));
    }
  }

  public static void reset(LoginFragment target) {
  }
}

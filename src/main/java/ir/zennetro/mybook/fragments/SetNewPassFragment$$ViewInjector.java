/*
 * Binds SetNewPassFragment's view fields from a layout source and routes clicks on the confirm
 * view to the fragment; reset clears the six bound fields. Every lookup is optional, so an absent
 * view yields a null field rather than an error.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.PasswordEditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.SetNewPassClickListener;

public class SetNewPassFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ir.zennetro.mybook.fragments.SetNewPassFragment target, Object source) {
    View view;
    target.txtConfirmationDescription = (TextView) finder.findOptionalView(source, 2131297274);
    target.txtNewPass = (PasswordEditText) finder.findOptionalView(source, 2131297298);
    view = finder.findOptionalView(source, 2131296847);
    target.btnConfirm = view;
    // The listener needs the view to exist, while btnConfirm is assigned either way, possibly to
    // null.
    if (view != null) {
      view.setOnClickListener(new SetNewPassClickListener(target));
    }
    target.confirmButtonProgress = finder.findOptionalView(source, 2131296467);
    target.txtConfirmText = finder.findOptionalView(source, 2131296468);
    target.failMsg = (android.widget.TextView) finder.findOptionalView(source, 2131296975);
  }

  public static void reset(ir.zennetro.mybook.fragments.SetNewPassFragment target) {
    target.txtConfirmationDescription = null;
    target.txtNewPass = null;
    target.btnConfirm = null;
    target.confirmButtonProgress = null;
    target.txtConfirmText = null;
    target.failMsg = null;
  }
}

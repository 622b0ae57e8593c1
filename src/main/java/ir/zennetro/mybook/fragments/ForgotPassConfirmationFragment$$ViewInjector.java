/*
 * Binds the confirmation fragment's views by looking each one up in the given source and storing
 * it in the fragment's public fields. It also attaches click listeners to the confirm and retry
 * buttons when those views are found. inject must run before the fragment uses these fields. reset
 * sets all nine fields back to null, so any later use needs a fresh inject.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.ForgotPassClickListener;
import unnamed.RetryClickListener;

// Generated code from Butter Knife. Do not modify!
public class ForgotPassConfirmationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment target, Object source) {
    View view;
    // Each lookup is optional, so a view missing from the layout leaves its field null instead of
    // failing, and the casts pass null through.
    view = finder.findOptionalView(source, 2131297274);
    target.txtConfirmationDescription = (TextView) view;
    view = finder.findOptionalView(source, 2131297273);
    target.txtConfirmationCode = (EditText) view;
    view = finder.findOptionalView(source, 2131296866);
    target.btnConfirm = view;
    // The listener is attached only when the view exists, and only after the field has been
    // assigned.
    if (view != null) {
      view.setOnClickListener(
        new ForgotPassClickListener(target)
      );
    }
    view = finder.findOptionalView(source, 2131296463);
    target.btnConfirmText = view;
    view = finder.findOptionalView(source, 2131296462);
    target.confirmButtonProgress = view;
    view = finder.findOptionalView(source, 2131296865);
    target.btnRetryConfirm = view;
    if (view != null) {
      view.setOnClickListener(
        new RetryClickListener(target)
      );
    }
    view = finder.findOptionalView(source, 2131296474);
    target.btnRetryConfirmText = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131296473);
    target.confirmRetryButtonProgress = view;
    view = finder.findOptionalView(source, 2131296540);
    target.failMsg = (android.widget.TextView) view;
  }

  public static void reset(ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment target) {
    target.txtConfirmationDescription = null;
    target.txtConfirmationCode = null;
    target.btnConfirm = null;
    target.btnConfirmText = null;
    target.confirmButtonProgress = null;
    target.btnRetryConfirm = null;
    target.btnRetryConfirmText = null;
    target.confirmRetryButtonProgress = null;
    target.failMsg = null;
  }
}

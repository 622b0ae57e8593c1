/*
 * Binds the views of AddPhoneConfirmationFragment to its public fields by resource id, and clears
 * them again. inject looks up each id in source through the finder, which returns null for an
 * absent id instead of failing. It stores each result on the target and attaches click listeners
 * to the confirm and retry buttons only when they exist. reset nulls every field inject set, so
 * the fragment stops holding the views.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.ConfirmClickListener3;
import unnamed.RetryClickListener2;

public class AddPhoneConfirmationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment target, Object source) {
    View view;
    target.txtConfirmationDescription = (TextView) finder.findOptionalView(source, R.id.txtConfirmationDescription);
    target.txtConfirmationCode = (EditText) finder.findOptionalView(source, R.id.txtConfirmationCode);
    view = finder.findOptionalView(source, R.id.btnConfirm);
    target.btnConfirm = view;
    // The listener is attached only when the view exists, so a layout without btnConfirm leaves
    // the field null and creates no listener.
    if (view != null) {
      view.setOnClickListener(new ConfirmClickListener3(target));
    }
    target.confirmButtonProgress = finder.findOptionalView(source, R.id.confirmButtonProgress);
    target.txtConfirmText = finder.findOptionalView(source, R.id.txtConfirmText);
    target.txtRetryConfirmationText = (android.widget.TextView) finder.findOptionalView(source, R.id.txtRetryConfirmationText);
    view = finder.findOptionalView(source, R.id.btnRetryConfirm);
    target.btnRetryConfirm = view;
    if (view != null) {
      view.setOnClickListener(new RetryClickListener2(target));
    }
    target.confirmRetryButtonProgress = finder.findOptionalView(source, R.id.confirmRetryButtonProgress);
    target.failMsg = (android.widget.TextView) finder.findOptionalView(source, R.id.failMsg);
  }

  public static void reset(ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment target) {
    target.txtConfirmationDescription = null;
    target.txtConfirmationCode = null;
    target.btnConfirm = null;
    target.confirmButtonProgress = null;
    target.txtConfirmText = null;
    target.txtRetryConfirmationText = null;
    target.btnRetryConfirm = null;
    target.confirmRetryButtonProgress = null;
    target.failMsg = null;
  }
}

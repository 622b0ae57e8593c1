/*
 * Binds the views of an AccountViewHolder from a layout source, wires their click handlers, and
 * can clear those bindings again. inject looks up each id through the finder as optional, so a
 * missing view leaves its field null instead of failing. Each clickable view gets its listener
 * only when it was found, and each listener is built around the holder. reset nulls every field
 * that inject assigns, so the holder stops referencing the views. inject has to run before the
 * holder touches any of these fields, and the holder cannot use them after reset.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.PasswordEditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.AccountConfirmClickListener;
import unnamed.AboutUsClickListener;
import unnamed.ChangeCurrencyClickListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.GoogleLoginClickListener;
import unnamed.AccountLoginClickListener;
import unnamed.RetryConfirmClickListener;
import unnamed.SupportClickListener;

public class AccountViewHolder$$ViewInjector {
  /**
   * The single view local is reused for each clickable id, so one lookup both fills the field and
   * receives the listener. The casts assume each id refers to a view of the declared type; a view
   * of another type throws ClassCastException, while a null result casts without error.
   */
  public static void inject(ButterKnife.Finder finder, final AccountViewHolder target, Object source) {
    View view;
    target.userEditText = (EditText) finder.findOptionalView(source, R.id.editUser);
    target.orPanel = finder.findOptionalView(source, R.id.orPanel);
    target.orLeft = finder.findOptionalView(source, R.id.orLeft);
    target.orRight = finder.findOptionalView(source, R.id.orRight);
    target.orText = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.orText);
    view = finder.findOptionalView(source, R.id.loginBtn);
    target.loginBtn = (View) view;
    // setOnClickListener on a missing view would throw NullPointerException, so the listener is
    // attached only when the lookup found the view. The same guard repeats for every clickable
    // view below.
    if (view != null) {
      view.setOnClickListener(
        new AccountLoginClickListener(target)
      );
    }
    target.loginBtnText = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.loginBtnText);
    target.loginBtnProgress = finder.findOptionalView(source, R.id.loginBtnProgress);
    view = finder.findOptionalView(source, R.id.googleLoginBtn);
    target.googleLoginBtn = (View) view;
    if (view != null) {
      view.setOnClickListener(
        new GoogleLoginClickListener(target)
      );
    }
    target.gImage = finder.findOptionalView(source, R.id.gImage);
    target.googleLoginBtnText = finder.findOptionalView(source, R.id.googleLoginBtnText);
    target.googleLoginBtnProgress = finder.findOptionalView(source, R.id.googleLoginBtnProgress);
    // failMsg is the platform TextView, while titleMsg and orText use the app's own TextView
    // class, matching the field types declared in the holder.
    target.failMsg = (android.widget.TextView) finder.findOptionalView(source, R.id.failMsg);
    target.titleMsg = (ir.zennetro.presentation.views.TextView) finder.findOptionalView(source, R.id.titleMsg);
    target.passwordEditText = (PasswordEditText) finder.findOptionalView(source, R.id.editPassword);
    view = finder.findOptionalView(source, R.id.loginForgotPassBtn);
    target.loginForgotPassBtn = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new ForgotPasswordClickListener(target)
      );
    }
    target.txtConfirmationCode = (EditText) finder.findOptionalView(source, R.id.editConfirmationCode);
    view = finder.findOptionalView(source, R.id.btnConfirm);
    target.btnConfirm = (View) view;
    if (view != null) {
      view.setOnClickListener(
        new AccountConfirmClickListener(target)
      );
    }
    target.txtConfirmText = finder.findOptionalView(source, R.id.txtConfirmText);
    target.confirmButtonProgress = finder.findOptionalView(source, R.id.confirmButtonProgress);
    target.txtRetryConfirmationCode = (android.widget.TextView) finder.findOptionalView(source, R.id.txtRetryConfirmationCode);
    view = finder.findOptionalView(source, R.id.btnRetryConfirm);
    target.btnRetryConfirm = (View) view;
    if (view != null) {
      view.setOnClickListener(
        new RetryConfirmClickListener(target)
      );
    }
    target.confirmRetryButtonProgress = finder.findOptionalView(source, R.id.confirmRetryButtonProgress);
    finder.findOptionalView(source, R.id.infoText);
    view = finder.findOptionalView(source, R.id.supportTV);
    target.supportTV = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new SupportClickListener(target)
      );
    }
    view = finder.findOptionalView(source, R.id.aboutUsTV);
    target.aboutUsTV = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new AboutUsClickListener(target)
      );
    }
    view = finder.findOptionalView(source, R.id.btnChange);
    target.changeCurrency = (android.widget.TextView) view;
    if (view != null) {
      view.setOnClickListener(
        new ChangeCurrencyClickListener(target)
      );
    }
  }

  /**
   * Only the holder's references are dropped; listeners already set on the views stay attached to
   * them. Any later use of these fields through the holder sees null.
   */
  public static void reset(AccountViewHolder target) {
    target.userEditText = null;
    target.orPanel = null;
    target.orLeft = null;
    target.orRight = null;
    target.orText = null;
    target.loginBtn = null;
    target.loginBtnText = null;
    target.loginBtnProgress = null;
    target.googleLoginBtn = null;
    target.gImage = null;
    target.googleLoginBtnText = null;
    target.googleLoginBtnProgress = null;
    target.failMsg = null;
    target.titleMsg = null;
    target.passwordEditText = null;
    target.loginForgotPassBtn = null;
    target.txtConfirmationCode = null;
    target.btnConfirm = null;
    target.txtConfirmText = null;
    target.confirmButtonProgress = null;
    target.txtRetryConfirmationCode = null;
    target.btnRetryConfirm = null;
    target.confirmRetryButtonProgress = null;
    target.supportTV = null;
    target.aboutUsTV = null;
    target.changeCurrency = null;
  }
}

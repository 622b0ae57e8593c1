/*
 * Looks up views of ConfirmPassFragment's layout by id and sets a ThrowingClickListener on
 * reqButton and btnLogin when they exist. The other lookups are kept only in locals, so no field
 * of target is assigned and reset has nothing to clear.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.PasswordEditText;
import ir.zennetro.presentation.views.TextView;
import unnamed.ThrowingClickListener;


public class ConfirmPassFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConfirmPassFragment target, Object source) {
    PasswordEditText lastPasswordEditText = (PasswordEditText) finder.findOptionalView(source, R.id.lastPasswordEditText);
    View reqButton = finder.findOptionalView(source, R.id.reqButton);
    // The null checks let the layout leave out either button without failing.
    if (reqButton != null) {
      reqButton.setOnClickListener(
        new ThrowingClickListener()
      );
    }
    TextView editText = (TextView) finder.findOptionalView(source, R.id.editText);
    finder.findOptionalView(source, R.id.txt_title);
    android.widget.TextView btnReqPassword = (android.widget.TextView) finder.findOptionalView(source, R.id.btn_req_password);
    View btnLogin = finder.findOptionalView(source, R.id.btn_login);
    if (btnLogin != null) {
      btnLogin.setOnClickListener(
        new ThrowingClickListener()
      );
    }
  }

  public static void reset(ConfirmPassFragment target) {
  }
}

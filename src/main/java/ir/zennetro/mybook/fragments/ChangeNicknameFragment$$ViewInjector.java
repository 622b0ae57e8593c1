/*
 * Binds the nickname field and the error text of ChangeNicknameFragment by id, and gives the
 * change button a ChangeNicknameClickListener when the button is present. The button itself is not
 * stored on the fragment, so reset clears only the two stored fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.EditText;

import unnamed.ChangeNicknameClickListener;

public class ChangeNicknameFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.ChangeNicknameFragment target, Object source) {
    View view;
    target.changeNicknameEditText = (EditText) finder.findOptionalView(source, R.id.changeNicknameEditText);
    target.changeNicknameFailMsg = (TextView) finder.findOptionalView(source, R.id.changeNicknameFailMsg);
    view = finder.findOptionalView(source, R.id.changeNicknameBtn);
    if (view != null) {
      view.setOnClickListener(new ChangeNicknameClickListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.ChangeNicknameFragment target) {
    target.changeNicknameEditText = null;
    target.changeNicknameFailMsg = null;
  }
}

package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;

// Generated code from Butter Knife. Do not modify!
public class ForgotPassFragment$$ViewInjector {
  /**
   * The looked-up edit text and phone field are kept only in locals and never stored on the
   * target, so only the click listener remains after injection.
   */
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.ForgotPassFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296704);
    EditText emailEditText = (EditText) view;
    view = finder.findOptionalView(source, 2131296705);
    TextView phoneEditText = (TextView) view;
    view = finder.findOptionalView(source, 2131296703);
    if (view != null) {
      // the fragment has no click handler of its own; the button gets none
      view.setOnClickListener(null);
    }
  }

  /**
   * Nothing is stored on the target, so there is nothing to clear.
   */
  public static void reset(ir.zennetro.mybook.fragments.ForgotPassFragment target) {
  }
}

/*
 * Binds the phone field, the add button with its label and progress wheel, and the message text of
 * AddPhoneFragment by id. The finder stores null for ids missing from the layout. The button gets
 * an AddPhoneClickListener only when it exists, and reset clears every field inject set.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.EditText;

import unnamed.AddPhoneClickListener;

public class AddPhoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.AddPhoneFragment target, Object source) {
    View view;
    target.phoneEditText = (EditText) finder.findOptionalView(source, R.id.phoneEditText);
    view = finder.findOptionalView(source, R.id.addPhoneBtn);
    target.addPhoneBtn = view;
    // With no addPhoneBtn in the layout, the field stays null and no listener is created.
    if (view != null) {
      view.setOnClickListener(new AddPhoneClickListener(target));
    }
    target.addPhoneBtnText = (TextView) finder.findOptionalView(source, R.id.addPhoneBtnText);
    target.addPhoneBtnProgress = (LProgressWheel) finder.findOptionalView(source, R.id.addPhoneBtnProgress);
    target.addPhoneMsg = (TextView) finder.findOptionalView(source, R.id.addPhoneMsg);
  }

  public static void reset(ir.zennetro.mybook.fragments.AddPhoneFragment target) {
    target.phoneEditText = null;
    target.addPhoneBtn = null;
    target.addPhoneBtnText = null;
    target.addPhoneBtnProgress = null;
    target.addPhoneMsg = null;
  }
}

/*
 * Binds the email and phone choice cells, the button with its progress wheel and label, and the
 * error text of ChangePassFragment by id; the finder returns null for absent ids. The button gets
 * a ChangePassClickListener only when it exists, and reset clears every field inject set.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.adapters.newsletter.ChooseCell;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.TextView;

import unnamed.ChangePassClickListener;

public class ChangePassFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.ChangePassFragment target, Object source) {
    View view;
    target.chooseEmail = (ChooseCell) finder.findOptionalView(source, R.id.chooseEmail);
    // The field choosePhone maps to the lowercase id choosephone.
    target.choosePhone = (ChooseCell) finder.findOptionalView(source, R.id.choosephone);
    view = finder.findOptionalView(source, R.id.pass_btn);
    target.button = view;
    if (view != null) {
      view.setOnClickListener(new ChangePassClickListener(target));
    }
    target.buttonProgress = (LProgressWheel) finder.findOptionalView(source, R.id.buttonProgress);
    target.buttonText = (TextView) finder.findOptionalView(source, R.id.buttonText);
    target.failMsg = (TextView) finder.findOptionalView(source, R.id.failMsg);
  }

  public static void reset(ir.zennetro.mybook.fragments.ChangePassFragment target) {
    target.chooseEmail = null;
    target.choosePhone = null;
    target.button = null;
    target.buttonProgress = null;
    target.buttonText = null;
    target.failMsg = null;
  }
}

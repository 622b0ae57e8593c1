/*
 * Binds ContactUsFragment's layout: it stores the support phone view in target.supportPhone and
 * sets a click listener on each of six optional buttons that exist in the source. Only the help
 * and policy listeners receive target.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.ContactUsClickListener;
import unnamed.NoOpClickListener;
import unnamed.HelpClickListener;
import unnamed.EmptyClickListener;
import unnamed.ThrowingClickListener2;
import unnamed.PlaceholderClickListener;

public class ContactUsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContactUsFragment target, Object source) {
    // One local holds each button in turn. Each null check lets the layout leave that button out.
    View view;
    target.supportPhone = (TextView) finder.findOptionalView(source, R.id.txt_support_phone);
    view = (View) finder.findOptionalView(source, R.id.btn_help);
    if (view != null) {
      view.setOnClickListener(
        new HelpClickListener(target)
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_phone);
    if (view != null) {
      view.setOnClickListener(
        new EmptyClickListener()
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_email);
    if (view != null) {
      view.setOnClickListener(
        new NoOpClickListener()
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_policy);
    if (view != null) {
      view.setOnClickListener(
        new ContactUsClickListener(target)
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_terms);
    if (view != null) {
      view.setOnClickListener(
        new PlaceholderClickListener()
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_site);
    if (view != null) {
      view.setOnClickListener(
        new ThrowingClickListener2()
      );
    }
  }

  /**
   * Clears supportPhone, the only field inject assigns.
   */
  public static void reset(ContactUsFragment target) {
    target.supportPhone = null;
  }
}

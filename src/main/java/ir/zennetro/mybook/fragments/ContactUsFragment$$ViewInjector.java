package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.ContactUsClickListener;
import unnamed.EmailClickListener;
import unnamed.HelpClickListener;
import unnamed.PhoneClickListener;
import unnamed.SiteClickListener;
import unnamed.TermsClickListener;

public class ContactUsFragment$$ViewInjector {
  /**
   * Each button listener is set only when its view exists. A single local variable is reused for
   * each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final ContactUsFragment target, Object source) {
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
        new PhoneClickListener(target)
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_email);
    if (view != null) {
      view.setOnClickListener(
        new EmailClickListener(target)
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
        new TermsClickListener(target)
      );
    }
    view = (View) finder.findOptionalView(source, R.id.btn_site);
    if (view != null) {
      view.setOnClickListener(
        new SiteClickListener(target)
      );
    }
  }

  /**
   * Only supportPhone is a stored field. The click listeners stay attached to their views.
   */
  public static void reset(ContactUsFragment target) {
    target.supportPhone = null;
  }
}

/*
 * Performs two optional view lookups on the source for the holder but stores neither result, so
 * reset has nothing to clear.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.TextView;

public class EditNewsletterSubscriptionFragment$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.EditNewsletterSubscriptionFragment$ViewHolder target, Object source) {
    View view;
    // The TextView cast fails here if that view has another type.
    view = (TextView) finder.findOptionalView(source, 2131296809);
    view = finder.findOptionalView(source, 2131296805);
  }

  public static void reset(ir.zennetro.mybook.fragments.EditNewsletterSubscriptionFragment$ViewHolder target) {
  }
}

/*
 * Looks up six views of a newsletter row in the source by raw resource id through ButterKnife's
 * finder, which yields null for an absent id instead of throwing; reset takes the holder and
 * changes nothing.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

public class MyNewsletterFragment$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyNewsletterFragment$ViewHolder target, Object source) {
    View view;
    view = (BookCoverImageView) finder.findOptionalView(source, 2131296806);
    view = finder.findOptionalView(source, 2131296557);
    view = (TextView) finder.findOptionalView(source, 2131296809);
    view = (TextView) finder.findOptionalView(source, 2131296807);
    view = (ImageView) finder.findOptionalView(source, 2131296805);
    view = finder.findOptionalView(source, 2131296808);
  }

  public static void reset(MyNewsletterFragment$ViewHolder target) {
  }
}

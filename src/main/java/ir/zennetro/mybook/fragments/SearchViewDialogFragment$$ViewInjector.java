/*
 * Looks up five optional views by numeric id and sets no fields on the fragment, so reset has
 * nothing to clear. The first two views are only cast, one to the dialog's SearchAutoComplete and
 * one to ImageView.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import unnamed.ThrowingClickListener;
import unnamed.PlaceholderClickListener2;

public class SearchViewDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.SearchViewDialogFragment target, Object source) {
    View view;
    view = (ir.zennetro.mybook.fragments.SearchViewDialogFragment.SearchAutoComplete) finder.findOptionalView(source, 2131296580);
    view = (ImageView) finder.findOptionalView(source, 2131296577);
    view = finder.findOptionalView(source, 2131296581);
    // Each of the last three views gets a new click listener only when it is present; absent views
    // are skipped.
    if (view != null) {
      view.setOnClickListener(new PlaceholderClickListener2());
    }
    view = finder.findOptionalView(source, 2131296579);
    if (view != null) {
      view.setOnClickListener(new ThrowingClickListener());
    }
    view = finder.findOptionalView(source, 2131296578);
    if (view != null) {
      view.setOnClickListener(new ThrowingClickListener());
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.SearchViewDialogFragment target) {
  }
}

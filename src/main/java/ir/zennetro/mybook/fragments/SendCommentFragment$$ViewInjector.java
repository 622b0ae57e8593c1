/*
 * Binds four optional views of a SendCommentFragment by numeric id: a rating bar, a text field, a
 * divider and a text view. When a fifth view is present, it gets a click listener that holds the
 * fragment. reset sets the four fields back to null and leaves that listener in place.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.SendCommentButtonListener;

public class SendCommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.SendCommentFragment target, Object source) {
    View view;
    // Optional lookups give null for absent views, so any of these fields can be null after
    // inject.
    view = finder.findOptionalView(source, 2131297123);
    target.sendCommentRatingBar = (RatingBar) view;
    view = finder.findOptionalView(source, 2131297122);
    target.sendCommentEditText = (EditText) view;
    view = finder.findOptionalView(source, 2131296969);
    target.divider = view;
    view = finder.findOptionalView(source, 2131296970);
    target.overrideText = (TextView) view;
    view = finder.findOptionalView(source, 2131297120);
    if (view != null) {
      view.setOnClickListener(new SendCommentButtonListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.SendCommentFragment target) {
    target.sendCommentRatingBar = null;
    target.sendCommentEditText = null;
    target.divider = null;
    target.overrideText = null;
  }
}

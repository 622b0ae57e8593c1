/*
 * Binds the four view fields of a RemoveEmailFragment to views found in the source by numeric
 * resource id, and gives the last view a click listener that holds the fragment; reset sets the
 * same four fields back to null.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.Button;

import unnamed.RemoveEmailClickListener;

public class RemoveEmailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.RemoveEmailFragment target, Object source) {
    View view;
    // Optional lookups return null for a view missing from the layout, so these two fields can be
    // null after inject; required lookups throw instead and name the field.
    view = finder.findOptionalView(source, 2131297073);
    target.emailEditText = (TextView) view;
    view = finder.findOptionalView(source, 2131297072);
    target.errorMessage = (TextView) view;
    view = finder.findRequiredView(source, 2131297071, "field 'removeEmailDesc'");
    target.removeEmailDesc = (TextView) view;
    view = finder.findRequiredView(source, 2131297070, "field 'removeEmailBtn'");
    target.removeEmailBtn = (Button) view;
    view.setOnClickListener(new RemoveEmailClickListener(target));
  }

  public static void reset(ir.zennetro.mybook.fragments.RemoveEmailFragment target) {
    target.emailEditText = null;
    target.errorMessage = null;
    target.removeEmailDesc = null;
    target.removeEmailBtn = null;
  }
}

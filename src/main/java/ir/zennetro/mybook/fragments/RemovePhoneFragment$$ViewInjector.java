/*
 * Binds the four view fields of a RemovePhoneFragment to views found in the source by numeric
 * resource id, and gives the last view a click listener that holds the fragment; reset sets the
 * same four fields back to null.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.Button;

import unnamed.RemovePhoneClickListener;

public class RemovePhoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.RemovePhoneFragment target, Object source) {
    View view;
    // Optional lookups return null for a view missing from the layout, so these two fields can be
    // null after inject; required lookups throw instead and name the field.
    view = finder.findOptionalView(source, 2131297077);
    target.phoneEditText = (TextView) view;
    view = finder.findOptionalView(source, 2131297076);
    target.errorMessage = (TextView) view;
    view = finder.findRequiredView(source, 2131297075, "field 'removePhoneDesc'");
    target.removePhoneDesc = (TextView) view;
    view = finder.findRequiredView(source, 2131297074, "field 'removePhoneBtn'");
    target.removePhoneBtn = (Button) view;
    view.setOnClickListener(new RemovePhoneClickListener(target));
  }

  public static void reset(ir.zennetro.mybook.fragments.RemovePhoneFragment target) {
    target.phoneEditText = null;
    target.errorMessage = null;
    target.removePhoneDesc = null;
    target.removePhoneBtn = null;
  }
}

/*
 * Binds the sender and message fields of a SendDirectMessageFragment by numeric id and, when a
 * third view is present, attaches a click listener that holds the fragment. reset sets only the
 * two fields back to null.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;

import unnamed.SendMessageClickListener;

public class SendDirectMessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.SendDirectMessageFragment target, Object source) {
    View view;
    // Optional lookups leave a field null when its view is absent from the layout.
    view = finder.findOptionalView(source, 2131297127);
    target.senderMail = (TextView) view;
    view = finder.findOptionalView(source, 2131297128);
    target.feedBackMsg = (EditText) view;
    view = finder.findOptionalView(source, 2131297126);
    if (view != null) {
      view.setOnClickListener(new SendMessageClickListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.SendDirectMessageFragment target) {
    target.senderMail = null;
    target.feedBackMsg = null;
  }
}

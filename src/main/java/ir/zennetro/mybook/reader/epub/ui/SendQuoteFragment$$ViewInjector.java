/*
 * Binds the quote-sending dialog's views and click handlers into a SendQuoteFragment, and clears
 * them again. inject resolves each id with findOptionalView, so a missing id leaves its field
 * null. Two of the clickable views, the send and share buttons, are stored as fields; one more
 * gets only a listener. reset nulls the eleven fields that inject sets.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.SwitchButton;
import ir.zennetro.presentation.views.TextView;

import unnamed.SendQuoteClickListener;
import unnamed.SendQuoteDismissListener;
import unnamed.QuoteSendClickListener;

public class SendQuoteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment target, Object source) {
    View view;
    target.quoteDescription = (EditText) finder.findOptionalView(source, 2131297064);
    // The listener is attached only when the view exists; the same local is reused for each
    // clickable view.
    view = (View) finder.findOptionalView(source, 2131297062);
    target.sendButton = view;
    if (view != null) {
      view.setOnClickListener(new SendQuoteClickListener(target));
    }
    target.sendProgress = (View) finder.findOptionalView(source, 2131297065);
    target.sendText = (TextView) finder.findOptionalView(source, 2131297063);
    target.quoteRootView = (ViewGroup) finder.findOptionalView(source, 2131297061);
    // This view gets a dismiss-style listener but no field, so reset has nothing to clear for it.
    view = (View) finder.findOptionalView(source, 2131297052);
    if (view != null) {
      view.setOnClickListener(new SendQuoteDismissListener(target));
    }
    view = (View) finder.findOptionalView(source, 2131297053);
    target.shareBtn = view;
    if (view != null) {
      view.setOnClickListener(new QuoteSendClickListener(target));
    }
    target.scrollView = (View) finder.findOptionalView(source, 2131297091);
    target.quoteContainer = (View) finder.findOptionalView(source, 2131297051);
    target.divider = (View) finder.findOptionalView(source, 2131296583);
    target.switchButton = (SwitchButton) finder.findOptionalView(source, 2131297129);
    target.switchButtonPanel = (View) finder.findOptionalView(source, 2131297130);
  }

  public static void reset(ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment target) {
    target.quoteDescription = null;
    target.sendButton = null;
    target.sendProgress = null;
    target.sendText = null;
    target.quoteRootView = null;
    target.shareBtn = null;
    target.scrollView = null;
    target.quoteContainer = null;
    target.divider = null;
    target.switchButton = null;
    target.switchButtonPanel = null;
  }
}

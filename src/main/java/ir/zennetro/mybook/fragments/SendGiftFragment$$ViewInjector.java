/*
 * Wires SendGiftFragment's view fields and click handlers to views found in a layout source, and
 * clears them again. inject looks up each id with findOptionalView, so an absent view leaves a
 * null field or no listener instead of failing. reset nulls the same seven fields that inject
 * assigns.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.SquareImageView;
import ir.zennetro.presentation.views.TextView;

import unnamed.CancelClickListener;
import unnamed.SendButtonClickListener;

public class SendGiftFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ir.zennetro.mybook.fragments.SendGiftFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296726);
    target.sendButton = view;
    // The send listener is attached only when the view exists; a missing send view leaves
    // sendButton null with nothing to click.
    if (view != null) {
      view.setOnClickListener(new SendButtonClickListener(target));
    }
    target.sendProgress = finder.findOptionalView(source, 2131296728);
    target.sendText = (TextView) finder.findOptionalView(source, 2131296727);
    // This view is not kept in a field; only its click listener ties it to the fragment.
    view = finder.findOptionalView(source, 2131296725);
    if (view != null) {
      view.setOnClickListener(new CancelClickListener(target));
    }
    view = finder.findOptionalView(source, 2131297091);
    view = finder.findOptionalView(source, 2131296723);
    target.giftContentContainer = finder.findOptionalView(source, 2131296720);
    view = finder.findOptionalView(source, 2131296583);
    target.giftImageView = (SquareImageView) finder.findOptionalView(source, 2131296724);
    target.giftConfirmationText = (TextView) finder.findOptionalView(source, 2131296719);
    target.titleText = (TextView) finder.findOptionalView(source, 2131296722);
  }

  public static void reset(ir.zennetro.mybook.fragments.SendGiftFragment target) {
    target.sendButton = null;
    target.sendProgress = null;
    target.sendText = null;
    target.giftContentContainer = null;
    target.giftImageView = null;
    target.giftConfirmationText = null;
    target.titleText = null;
  }
}

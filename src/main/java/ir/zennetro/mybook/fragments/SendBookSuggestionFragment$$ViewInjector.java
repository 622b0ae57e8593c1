/*
 * Binds the four optional text fields of a SendBookSuggestionFragment by numeric id and, when a
 * fifth view is present, gives it a click listener that holds the fragment. reset sets the four
 * fields back to null but leaves that listener on its view.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;

import unnamed.SendBookSuggestionClickListener;

public class SendBookSuggestionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.SendBookSuggestionFragment target, Object source) {
    View view;
    // Each optional lookup returns null for an absent view, so any of these four fields can be
    // null after inject.
    view = finder.findOptionalView(source, 2131297111);
    target.suggestedBookName = (EditText) view;
    view = finder.findOptionalView(source, 2131297110);
    target.suggestedBookAuthor = (EditText) view;
    view = finder.findOptionalView(source, 2131297117);
    target.suggestedBookPublisher = (EditText) view;
    view = finder.findOptionalView(source, 2131297116);
    target.suggestedBookDescription = (EditText) view;
    view = finder.findOptionalView(source, 2131297118);
    if (view != null) {
      view.setOnClickListener(new SendBookSuggestionClickListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.fragments.SendBookSuggestionFragment target) {
    target.suggestedBookName = null;
    target.suggestedBookAuthor = null;
    target.suggestedBookPublisher = null;
    target.suggestedBookDescription = null;
  }
}

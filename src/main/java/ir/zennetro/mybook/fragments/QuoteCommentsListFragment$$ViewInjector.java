/*
 * Binds the comments screen's list, action-bar parts, reply input, send button, progress view and
 * reply panel onto a fragment's fields, and wires click listeners on the back and overflow views.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.InjectedClickListener;
import unnamed.QuoteCommentsClickListener;

public class QuoteCommentsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuoteCommentsListFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.fragment_quote_comments_list_root_view);
    target.listView = (ListView) view;
    view = finder.findOptionalView(source, R.id.action_bar);
    target.actionBar = view;
    view = finder.findOptionalView(source, R.id.bar_divider);
    target.divider = view;
    view = finder.findOptionalView(source, R.id.action_bar_back);
    // The back and overflow views are not stored in fields; they only get listeners, and only when
    // found, since the optional lookup returns null for an absent id.
    if (view != null) {
      view.setOnClickListener(new InjectedClickListener(target));
    }
    view = finder.findOptionalView(source, R.id.quote_comments_actionbar_overflow);
    if (view != null) {
      view.setOnClickListener(new QuoteCommentsClickListener(target));
    }
    view = finder.findOptionalView(source, R.id.action_bar_title);
    target.actionBarTitle = (TextView) view;
    view = finder.findOptionalView(source, R.id.txt_comment);
    target.txtComment = (EditText) view;
    view = finder.findOptionalView(source, R.id.btn_send_reply);
    target.btnReply = (Button) view;
    view = finder.findOptionalView(source, R.id.progress_reply);
    target.progressReply = view;
    view = finder.findOptionalView(source, R.id.reply_view);
    target.replyView = view;
  }

  /**
   * Clears every stored view field; the click listeners set in inject stay on their views.
   */
  public static void reset(QuoteCommentsListFragment target) {
    target.listView = null;
    target.actionBar = null;
    target.divider = null;
    target.actionBarTitle = null;
    target.txtComment = null;
    target.btnReply = null;
    target.progressReply = null;
    target.replyView = null;
  }
}

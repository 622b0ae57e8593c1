/*
 * Binds views from a layout source onto the downloaded-book options dialog's fields and attaches
 * click listeners, each built around the dialog fragment. Every lookup uses findOptionalView, so a
 * missing view leaves its field null, and the null checks skip its listener instead of calling
 * setOnClickListener on null. Two views only receive listeners and are not stored on the fragment.
 * reset clears the stored fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.BookOptionsClickListener;
import unnamed.DownloadedBookOptionsClickListener;
import unnamed.DownloadedReadStateClickListener;
import unnamed.OptionsDialogClickListener;
import unnamed.OptionsButtonClickListener;

public class DownloadedBookOptionsDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296957);
    // The cast runs on the lookup result, so a view of another type fails here with
    // ClassCastException, while a null result simply stays null.
    target.cover = (ir.zennetro.presentation.views.BookCoverImageView) view;
    view = finder.findOptionalView(source, 2131296965);
    target.title = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131296956);
    target.author = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131296958);
    target.download = (ir.zennetro.mybook.fragments.bookDetails.textButtons.OptionDialogDownloadProgressBar) view;
    view = finder.findOptionalView(source, 2131296961);
    target.removeSubscriptionBtn = (ir.zennetro.presentation.views.Button) view;
    if (view != null) {
      view.setOnClickListener(new BookOptionsClickListener(target));
    }
    view = finder.findOptionalView(source, 2131296960);
    target.removeBtn = (ir.zennetro.presentation.views.Button) view;
    if (view != null) {
      view.setOnClickListener(new DownloadedBookOptionsClickListener(target));
    }
    view = finder.findOptionalView(source, 2131296959);
    target.btnReadState = (ir.zennetro.presentation.views.ButtonWithLoading) view;
    if (view != null) {
      view.setOnClickListener(new DownloadedReadStateClickListener(target));
    }
    view = finder.findOptionalView(source, 2131297155);
    target.spaceView = view;
    // This view and the last one are used only to carry listeners; they are not kept on the
    // target, so reset has nothing to clear for them.
    view = finder.findOptionalView(source, 2131296403);
    if (view != null) {
      view.setOnClickListener(new OptionsDialogClickListener(target));
    }
    view = finder.findOptionalView(source, 2131296962);
    if (view != null) {
      view.setOnClickListener(new OptionsButtonClickListener(target));
    }
  }

  /**
   * Nulls each stored view reference so the fragment no longer points at views from the injected
   * layout; listeners already set stay on the views themselves.
   */
  public static void reset(ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment target) {
    target.cover = null;
    target.title = null;
    target.author = null;
    target.download = null;
    target.removeSubscriptionBtn = null;
    target.removeBtn = null;
    target.btnReadState = null;
    target.spaceView = null;
  }
}

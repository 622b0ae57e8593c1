/*
 * Binds this dialog fragment's view fields and click handlers from a view tree using ButterKnife's
 * Finder, and can clear those fields again. inject looks up every id as optional, so a missing
 * view leaves its field null and gets no listener. reset nulls the same eight fields that inject
 * stores.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.bookDetails.textButtons.OptionDialogDownloadProgressBar;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.Button;
import ir.zennetro.presentation.views.ButtonWithLoading;

import unnamed.CloudOptionsClickListener;
import unnamed.CloseClickListener;
import unnamed.ReadStateClickListener;
import unnamed.RemoveClickListener;
import unnamed.RemoveSubscriptionClickListener;

public class CloudOptionsDialogFragment$$ViewInjector {
  /**
   * Each lookup reuses the single view local. Every setOnClickListener call is guarded by a null
   * check because findOptionalView returns null for an id that source lacks. Each listener is
   * built with target.
   */
  public static void inject(ButterKnife.Finder finder, final CloudOptionsDialogFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.cover);
    target.cover = (BookCoverImageView) view;
    view = finder.findOptionalView(source, R.id.title);
    target.title = (TextView) view;
    view = finder.findOptionalView(source, R.id.author);
    target.author = (TextView) view;
    // The remove view is both stored in a field and given a click listener; cover, title, author,
    // download and spaceView are stored only.
    view = finder.findOptionalView(source, R.id.remove);
    target.remove = (Button) view;
    if (view != null) {
      view.setOnClickListener(
        new RemoveClickListener(target)
      );
    }
    view = finder.findOptionalView(source, R.id.download);
    target.download = (OptionDialogDownloadProgressBar) view;
    view = finder.findOptionalView(source, R.id.removeSubscriptionBtn);
    target.removeSubscriptionBtn = (Button) view;
    if (view != null) {
      view.setOnClickListener(
        new RemoveSubscriptionClickListener(target)
      );
    }
    view = finder.findOptionalView(source, R.id.btnReadState);
    target.btnReadState = (ButtonWithLoading) view;
    if (view != null) {
      view.setOnClickListener(
        new ReadStateClickListener(target)
      );
    }
    view = finder.findOptionalView(source, R.id.spaceView);
    target.spaceView = view;
    // The close and more views get click listeners but are not kept in any field, so reset has
    // nothing to clear for them.
    view = finder.findOptionalView(source, R.id.close);
    if (view != null) {
      view.setOnClickListener(
        new CloseClickListener(target)
      );
    }
    view = finder.findOptionalView(source, R.id.more);
    if (view != null) {
      view.setOnClickListener(
        new CloudOptionsClickListener(target)
      );
    }
  }

  /**
   * Only the stored fields are cleared; the listeners set during inject stay on their views.
   */
  public static void reset(CloudOptionsDialogFragment target) {
    target.cover = null;
    target.title = null;
    target.author = null;
    target.remove = null;
    target.download = null;
    target.removeSubscriptionBtn = null;
    target.btnReadState = null;
    target.spaceView = null;
  }
}

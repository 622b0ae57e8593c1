/*
 * Looks up the views of the newsletter book options dialog inside source through finder, but
 * stores none of them on target. Most results go into local variables and are then dropped. The
 * download, read, closeDialog and readProgressBar views each get a new ThrowingClickListener, but
 * only when they exist in the layout. Because no fields are assigned, reset has nothing to clear.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.fragments.bookDetails.textButtons.OptionDialogDownloadProgressBar;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.Button;
import unnamed.ThrowingClickListener;


public class NewsletterBookOptionsDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.NewsletterBookOptionsDialogFragment target, Object source) {
    BookCoverImageView coverLayout = (BookCoverImageView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.coverLayout);
    TextView title = (TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.title);
    TextView subTitle = (TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.subTitle);
    TextView price = (TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.price);
    // The result is kept as a plain View so that the listener is attached only when the id is
    // found. Casting a null result to Button is allowed and still yields null.
    View view = finder.findOptionalView(source, ir.zennetro.mybook.R.id.download);
    Button download = (Button) view;
    if (view != null) {
      view.setOnClickListener(new ThrowingClickListener());
    }
    view = finder.findOptionalView(source, ir.zennetro.mybook.R.id.read);
    Button read = (Button) view;
    if (view != null) {
      view.setOnClickListener(new ThrowingClickListener());
    }
    // The progress bar and the cancel and delete buttons are looked up only, and get no listener.
    OptionDialogDownloadProgressBar downloadButton = (OptionDialogDownloadProgressBar) finder.findOptionalView(source, ir.zennetro.mybook.R.id.dialog_download_button);
    Button cancelDownloadButton = (Button) finder.findOptionalView(source, ir.zennetro.mybook.R.id.cancelDownloadButton);
    Button deleteButton = (Button) finder.findOptionalView(source, ir.zennetro.mybook.R.id.deleteButton);
    // closeDialog and readProgressBar are not cast, because only the click listener is applied to
    // them.
    view = finder.findOptionalView(source, ir.zennetro.mybook.R.id.closeDialog);
    if (view != null) {
      view.setOnClickListener(new ThrowingClickListener());
    }
    view = finder.findOptionalView(source, ir.zennetro.mybook.R.id.readProgressBar);
    if (view != null) {
      view.setOnClickListener(new ThrowingClickListener());
    }
  }

  /**
   * Left empty because inject assigns no field on target.
   */
  public static void reset(ir.zennetro.mybook.fragments.NewsletterBookOptionsDialogFragment target) {
  }
}

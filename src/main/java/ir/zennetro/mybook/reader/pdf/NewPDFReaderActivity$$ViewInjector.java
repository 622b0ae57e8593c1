/*
 * Binds NewPDFReaderActivity's view fields to views looked up by integer id in a source, and
 * attaches click handlers that call activity methods for five of those views. Every lookup is
 * optional, so a view the source lacks leaves its field null and gets no listener. reset nulls the
 * same thirteen fields that inject assigns, so the two have to change together.
 */
package ir.zennetro.mybook.reader.pdf;

import android.view.View;

import butterknife.ButterKnife;

public class NewPDFReaderActivity$$ViewInjector {
  /**
   * One local view is reused for every lookup, and the cast happens only after the lookup, so a
   * found view of the wrong type throws ClassCastException while this method runs.
   */
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131296987);
    target.pdfView = (com.github.barteksc.pdfviewer.PDFView) view;
    view = finder.findOptionalView(source, 2131296984);
    target.panelUp = (ir.zennetro.presentation.views.TransactionAnimatingLayout) view;
    view = finder.findOptionalView(source, 2131296985);
    target.frameBuy = view;
    view = finder.findOptionalView(source, 2131296986);
    target.btnBuyFullVersion = (android.widget.Button) view;
    // The listener is attached only when the view was found, which keeps a missing optional view
    // from causing a NullPointerException; the debouncing listener ignores a click that arrives
    // while an earlier click is still being handled.
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.buyFullVersionClick();
          }
        });
    }
    view = finder.findOptionalView(source, 2131296981);
    target.btnHome = (android.widget.ImageButton) view;
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onHomeClick();
          }
        });
    }
    view = finder.findOptionalView(source, 2131296978);
    target.btnBookMarkPage = (android.widget.ImageButton) view;
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.bookMarkPageListener();
          }
        });
    }
    view = finder.findOptionalView(source, 2131296979);
    target.contentBtn = (android.widget.ImageButton) view;
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.openContentFragment();
          }
        });
    }
    view = finder.findOptionalView(source, 2131296983);
    target.title = (android.widget.TextView) view;
    view = finder.findOptionalView(source, 2131296980);
    target.panelDown = (ir.zennetro.presentation.views.AlphaAnimatingLayout) view;
    view = finder.findOptionalView(source, 2131296982);
    target.pageCount = (android.widget.TextView) view;
    // The page counter text doubles as a button that opens the go-to-page dialog.
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.showGotoDialog();
          }
        });
    }
    view = finder.findOptionalView(source, 2131296877);
    target.loadingPage = view;
    view = finder.findOptionalView(source, 2131296879);
    target.loadingPageLine = view;
    view = finder.findOptionalView(source, 2131296878);
    target.loadingPageCover = (ir.zennetro.presentation.views.BookCoverImageView) view;
  }

  /**
   * Drops every bound view reference. Listeners already set on those views are left attached.
   */
  public static void reset(ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity target) {
    target.pdfView = null;
    target.panelUp = null;
    target.frameBuy = null;
    target.btnBuyFullVersion = null;
    target.btnHome = null;
    target.btnBookMarkPage = null;
    target.contentBtn = null;
    target.title = null;
    target.panelDown = null;
    target.pageCount = null;
    target.loadingPage = null;
    target.loadingPageLine = null;
    target.loadingPageCover = null;
  }
}

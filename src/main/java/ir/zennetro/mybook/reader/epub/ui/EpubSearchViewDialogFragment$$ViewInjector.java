/*
 * Wires the search dialog's views and click handlers into an EpubSearchViewDialogFragment after
 * its layout is inflated, and clears those view fields again. inject looks up each id with
 * findOptionalView, so an id that is absent from the layout leaves its field null rather than
 * failing. reset nulls the same six fields so the fragment stops holding views from a discarded
 * hierarchy.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;
import ir.zennetro.presentation.views.EditText;

import unnamed.SearchButtonClickListener;
import unnamed.CloseButtonClickListener;
import unnamed.EpubSearchCloseClickListener;

public class EpubSearchViewDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment target, Object source) {
    View view;
    target.background = (View) finder.findOptionalView(source, 2131296359);
    target.searchEditText = (EditText) finder.findOptionalView(source, 2131296580);
    target.listView = (StickyListHeadersListView) finder.findOptionalView(source, 2131296869);
    // The view is kept in a local so the listener is attached only when it exists; without the
    // null check, a layout lacking this id would throw here.
    view = (View) finder.findOptionalView(source, 2131296578);
    target.searchButton = (ImageView) view;
    if (view != null) {
      view.setOnClickListener(new SearchButtonClickListener(target));
    }
    view = (View) finder.findOptionalView(source, 2131296579);
    target.closeButton = (ImageView) view;
    if (view != null) {
      view.setOnClickListener(new CloseButtonClickListener(target));
    }
    target.searchLayout = (View) finder.findOptionalView(source, 2131297093);
    // This view gets a click listener but is stored in no field, so reset has nothing to clear for
    // it.
    view = (View) finder.findOptionalView(source, 2131296581);
    if (view != null) {
      view.setOnClickListener(new EpubSearchCloseClickListener(target));
    }
  }

  public static void reset(ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment target) {
    target.background = null;
    target.searchEditText = null;
    target.listView = null;
    target.searchButton = null;
    target.closeButton = null;
    target.searchLayout = null;
  }
}

/*
 * Reader engine listener of the EPUB reader. After a page is shown it renews the screen wake lock,
 * updates the header and footer, applies a pending font change to both reader views and loads
 * highlights once the page has a layout. Before a page is replaced, it resets that page's
 * container.
 */
package unnamed;

import ir.privazo.privazo_epub.view.EpubReaderView;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ReaderCallback implements ReaderEngineListener {
  
  public final EpubReaderActivity activity;
  
  public ReaderCallback(EpubReaderActivity activity) {
    this.activity = activity;
  }

  public void afterPageShown(EpubTextView page, PageLocation initialLocation) {

    // Releasing first keeps a reference-counted wake lock from piling up acquisitions over many
    // page turns.
    if (EpubReaderActivity.getWakeLock(activity).isHeld()) {
      EpubReaderActivity.getWakeLock(activity).release();
    }
    // Holds the wake lock for at most ten minutes.
    EpubReaderActivity.getWakeLock(activity).acquire(600000L);

    TocItem starting = TocLookup.findNodeForPage(initialLocation);
    EpubReaderActivity.updateHeader(activity, page, starting, false);

    EpubReaderActivity.updateFooter(activity, page, initialLocation, false);

    if (EpubReaderActivity.isFontChanged(activity)) {
      // The font name is the tag of the selected font button; the flag is cleared so this runs
      // once per change.
      EpubReaderActivity.getReaderView(activity).setHeaderFooterFont(EpubReaderActivity.getSelectedFontButton(activity).getTag().toString());
      EpubReaderActivity.getSecondaryReaderView(activity)
          .setHeaderFooterFont(EpubReaderActivity.getSelectedFontButton(activity).getTag().toString());
      EpubReaderActivity.setFontChanged(activity, false);
    }

    // Goes to the location right away if the page is laid out, otherwise once it is.
    if (!EpubReaderActivity.isLayoutChanged(activity)) {
      if (page.getLayout() != null) {
        EpubReaderActivity.loadHighlights(activity, page, initialLocation);
      } else {
        page.addOnLayoutChangeListener(new LayoutChangeListener(this, page, initialLocation));
      }
    } else {
      // After a layout change, the page waits for its next layout pass even if it already has a
      // layout.
      page.addOnLayoutChangeListener(new LayoutChangeListener(
          this, page, initialLocation));
    }

    // Clearing the flag lets the next page use an existing layout right away.
    EpubReaderActivity.setLayoutChanged(activity, false);

  }

  public void beforePageShown(EpubTextView detached, PageLocation previousLocation) {

    EpubReaderView container = detached.getContainer();
    container.reset();

  }
}

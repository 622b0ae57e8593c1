package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubReaderCallback implements TocListener {
   public final EpubReaderActivity activity;

   public EpubReaderCallback(EpubReaderActivity activity) {
      this.activity = activity;
   }

   /**
    * Closing clears the anchor position and turns off search mode.
    */
   public void onClosed() {
      EpubReaderActivity.setAnchorPosition(this.activity, (PageLocation)null);
      EpubReaderActivity.setSearchActive(this.activity, false);
   }

   /**
    * A page turn has finished: the layout anchor belonged to the old page, and an open top panel
    * closes, as after the other ways of moving a page.
    */
   public void onPageTurned() {
      if (this.activity.panelTop.isShowing()) {
         EpubReaderActivity.togglePanels(this.activity, true);
      }
      EpubReaderActivity.setAnchorPosition(this.activity, (PageLocation)null);
   }

   /**
    * A tap on a page edge did not turn the page (book start or end, or a turn is held back by an
    * open selection): an open selection and its popup are closed so the next tap turns.
    */
   public void onNoMorePages() {
      if (EpubReaderActivity.getHighlightSelection(this.activity) != null
            || EpubReaderActivity.getHighlightPopup(this.activity) != null) {
         EpubReaderActivity.dismissHighlightPopup(this.activity);
      }
   }
}

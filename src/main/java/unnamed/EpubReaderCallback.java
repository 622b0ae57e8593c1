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
}

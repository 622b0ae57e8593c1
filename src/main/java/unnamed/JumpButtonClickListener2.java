/*
 * Click handler that forwards a tap on the EPUB reader's jump button to jumpButtonClicked on the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class JumpButtonClickListener2 implements View.OnClickListener {
   public final EpubReaderActivity activity;

   public JumpButtonClickListener2(EpubReaderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.jumpButtonClicked();
   }
}

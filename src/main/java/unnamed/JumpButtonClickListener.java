/*
 * Sends every click on the reader's jump button to EpubReaderActivity.jumpButtonClicked, keeping
 * no state besides the activity.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class JumpButtonClickListener implements View.OnClickListener {
  
  public final EpubReaderActivity activity;
  
  public JumpButtonClickListener(EpubReaderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.jumpButtonClicked();
  }
}

/*
 * Click listener that makes its DownloadDialogFragment load the download id on every click.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

  public final DownloadDialogFragment owner;

  public ActionClickListener(DownloadDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.loadDownloadId();
  }
}

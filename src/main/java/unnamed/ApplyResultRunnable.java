/*
 * Runnable that binds the update dialog to the download entry whose id was stored in preferences
 * as the update APK's download id.
 */
package unnamed;

public class ApplyResultRunnable implements Runnable {
  
  public final UpdateDialogFragment host;
  
  public ApplyResultRunnable(UpdateDialogFragment host) {
    this.host = host;
  }
  
  @Override
  public void run() {
    BookDownloadManager downloadManager = BookDownloadManager.getInstance(host.activity);
    int apkDid = PreferenceStore2.getInstance(host.activity).getUpdateApkDid();
    host.bindDownloadState(downloadManager.getItem(apkDid));
  }
}

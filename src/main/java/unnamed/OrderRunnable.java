package unnamed;

/**
 * Loads the download list for the stored update id into the dialog.
 */
public class OrderRunnable implements Runnable {
    public final DownloadDialogFragment owner;

    public OrderRunnable(DownloadDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadDialogFragment.setDownloads(owner, BookDownloadManager.getInstance(DownloadDialogFragment.getDownloadContext(owner)).getDownloads(PreferenceStore2.getInstance(DownloadDialogFragment.getPreferenceContext(owner)).getUpdateApkDid()));
    }
}

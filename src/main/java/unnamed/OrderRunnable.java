/*
 * Looks up a download item by the id stored in preferences and applies it to the dialog's state.
 */
package unnamed;

public class OrderRunnable implements Runnable {
    public final DownloadDialogFragment owner;

    public OrderRunnable(DownloadDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // getItem receives the id read at run time, not when the runnable was created.
        owner.applyState(BookDownloadManager.getInstance(owner.activity).getItem(PreferenceStore2.getInstance(owner.activity).getUpdateApkDid()));
    }
}

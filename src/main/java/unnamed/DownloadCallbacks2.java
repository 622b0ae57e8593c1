package unnamed;

/**
 * Passes the library's "file of a finished download is gone" report to the manager, which drops
 * the item.
 */
public class DownloadCallbacks2 implements DownloadStoppedCallback {

    public final BookDownloadManager2 owner;

    public DownloadCallbacks2(BookDownloadManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemStopped(int itemId) {
        owner.handleItemStopped(itemId);
    }
}

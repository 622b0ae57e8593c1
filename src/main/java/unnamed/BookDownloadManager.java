/*
 * Process-wide download manager reached through a lazily created static instance; it reports
 * finished books as events instead of updating a notification itself, and leaves auto-download
 * off.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import ir.zennetro.mybook.taghchecore.events.BookDownloadedEvent;

public class BookDownloadManager extends BookDownloadManager2 {

    /**
     * Created on the first getInstance call and replaced by reset; it starts out null.
     */
    public static BookDownloadManager instance;

    public BookDownloadManager(Context context) {
        super(context);
    }

    /**
     * The context is only used when no instance exists yet; later calls return the first instance.
     */
    public static BookDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new BookDownloadManager(context);
        }
        return instance;
    }

    /**
     * Always builds a fresh manager, so callers of getInstance after this get the new one.
     */
    public static void reset(Context context) {
        instance = new BookDownloadManager(context);
    }

    @Override
    public AbstractDownloadNotifier createNotificationHelper(Context context) {
        // Shares one helper with any other code that reads DownloadNotificationHelper.instance.
        if (DownloadNotificationHelper.instance == null) {
            DownloadNotificationHelper.instance = new DownloadNotificationHelper(context);
        }
        return DownloadNotificationHelper.instance;
    }

    @Override
    public void updateNotification(Context context, int bookId) {
        // Completion is announced on the default EventBus so that subscribers can react to this
        // book id.
        EventBus.getDefault().post(new BookDownloadedEvent(bookId));
    }

    @Override
    public boolean isAutoDownloadEnabled() {
        return false;
    }
}

/*
 * Builds the notification tap intent for a download, which opens MainActivity with the book saved
 * into the extras. The static instance stays null until init is called.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class DownloadNotificationHelper extends AbstractDownloadNotifier {
    public DownloadNotificationHelper(Context context) {
        super(context);
    }

    @Override
    public PendingIntent createContentIntent(Context context, BookWrapper book) {
        // Audio books get destination 2 before the bundle is saved, so the value travels in the
        // extras.
        if (book.isAudioBook()) {
            book.setDestination(2);
        }

        Intent statusBarIntent = new Intent(context, MainActivity.class);
        statusBarIntent.putExtra("FIRST_FRAGMENT", 1004);
        statusBarIntent.putExtra("FRAGMENT_BOOK_DETAILS_ECOMMERCE_LIST", "downloadNotif");
        Bundle bundle = new Bundle();
        bundle = book.saveToBundle(bundle);
        statusBarIntent.putExtras(bundle);
        // The book id is the request code, so each book gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one for the same book.
        return PendingIntent.getActivity(context, book.id, statusBarIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static DownloadNotificationHelper instance;

    public static void init (Context context) {
        instance = new DownloadNotificationHelper(context);
    }
}

/*
 * A lazily created singleton holds the Firebase Analytics handle, and callers get it through
 * getInstance and then call register once for each opened book.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Records that a book's details page was opened: a view_item event with the book's id, title
 * and whether it is an audio book.
 */
public class BookStateRegistry {
    public static BookStateRegistry instance;
    public final FirebaseAnalytics analytics;

    public BookStateRegistry(Context context) {
        // The application context lets the long-lived instance avoid holding the caller's activity
        // or view context.
        analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized, so two threads calling it first never build two instances; the context passed
     * on later calls is ignored.
     */
    public static synchronized BookStateRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new BookStateRegistry(context);
        }
        return instance;
    }

    public void register(BookWrapper book) {
        // A null book logs nothing.
        if (book == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(book.id));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, book.title);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, book.isAudioBook() ? "audio" : "text");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }
}

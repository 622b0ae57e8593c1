/*
 * Click handler for a book row: pauses that book's downloads and records an analytics event named
 * by the book's title.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookClickListener implements View.OnClickListener {
    public final BookViewHolder owner;
    public final BookWrapper book;
    public final MainActivity activity;

    public BookClickListener(BookViewHolder owner, BookWrapper book, MainActivity activity) {
        this.owner = owner;
        this.book = book;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pauses the book the view holder holds at click time, which may not be the book captured
        // in this listener.
        BookDownloadManager.getInstance(view.getContext()).pauseBookDownloads(owner.bookWrapper);
        // The analytics event is skipped when no book was captured, though downloads are still
        // paused.
        if (book != null) {
            AnalyticsTracker.getInstance(activity).trackEvent(activity.getResources().getString(2131755534),
                    activity.getResources().getString(2131755523),
                    book.title);
        }
    }
}

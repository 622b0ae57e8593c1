/*
 * Opens book details once a book-info request finishes. Every outcome first dismisses the loading
 * indicator. A response carrying a book goes to the details screen with the originating view and
 * source. Anything else shows a fixed resource message.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.response.BookInfoResponse;

public class BookInfoCallback extends RequestListener<BookInfoResponse> {
    public final MainActivity activity;
    public final int position;
    public final View view;
    public final String source;

    public BookInfoCallback(MainActivity mainActivity, int position, View view, String source) {
        this.activity = mainActivity;
        this.position = position;
        this.view = view;
        this.source = source;
    }

    @Override
    public void onValue(BookInfoResponse result) {
        this.activity.dismissLoading();
        // A null response and a response without a book are handled alike.
        if (result != null && result.book != null) {
            // The list position is stored on the book as its destination before the details screen
            // opens.
            result.book.setDestination(position);
            this.activity.openBookDetailsWithView(result.book, view, source);
        } else {
            this.activity.showMessage(null, this.activity.getResources().getString(2131755659), null);
        }
    }

    @Override
    public void onMessage(String errorMessage) {
        this.activity.dismissLoading();
        // The server's errorMessage is ignored. The user sees the same resource string as for a
        // missing book.
        this.activity.showMessage(null, this.activity.getResources().getString(2131755659), null);
    }
}

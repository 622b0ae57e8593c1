/*
 * Handles the result of a request made from a book details fragment. Both outcomes hide the
 * progress indicator and toast any non-empty server message. Success also adds the fragment's book
 * to BookManager and may show a one-time message.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookmarkCallback implements RequestCallback {
    public final LibraryClickListener host;

    public BookmarkCallback(LibraryClickListener host) {
        this.host = host;
    }

    @Override
    public void onFailure(String message) {
        host.fragment.hideProgress();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(host.fragment.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        host.fragment.hideProgress();
        BookManager.getInstance(host.fragment.activity).addBook(host.fragment.book);
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(host.fragment.activity, message, Toast.LENGTH_SHORT).show();

        // BOOKMARK_MESSAGE_FLAG defaults to false, so the message dialog appears on the first
        // success only; apply then stores true without blocking the caller.
        if (!PreferenceStore.getInstance(host.fragment.activity).prefs.getBoolean("BOOKMARK_MESSAGE_FLAG", false))
        {
            host.fragment.activity.showSimpleMessage(null, host.fragment.getString(2131755103), null);
            PreferenceStore.getInstance(host.fragment.activity).prefs.edit().putBoolean("BOOKMARK_MESSAGE_FLAG", true).apply();
        }
    }
}

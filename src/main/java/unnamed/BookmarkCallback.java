package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookmarkCallback implements RequestCallback {
    public final BookDetailsHolder host;

    public BookmarkCallback(BookDetailsHolder host) {
        this.host = host;
    }

    @Override
    public void onFailure(String message) {
        // Progress is hidden on both paths before any toast, so failure never leaves the spinner
        // up.
        host.fragment.hideProgress();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BookDetailsFragment.getHostActivity5(host.fragment), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        host.fragment.hideProgress();
        // A confirmed bookmark adds the book to the local BookManager, keeping it in step with the
        // server.
        BookManager.getInstance(BookDetailsFragment.getHostActivity54(host.fragment)).addBook(BookDetailsFragment.getBook(host.fragment));
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(BookDetailsFragment.getHostActivity1(host.fragment), message, Toast.LENGTH_SHORT).show();

        // The explanatory message is shown once per install; the preference flag is set right
        // after so later bookmarks skip it.
        if (!PreferenceStore.getInstance(BookDetailsFragment.getHostActivity2(host.fragment)).prefs.getBoolean("BOOKMARK_MESSAGE_FLAG", false))
        {
            BookDetailsFragment.getHostActivity3(host.fragment).showSimpleMessage(null, host.fragment.getString(2131755103), null);
            PreferenceStore.getInstance(BookDetailsFragment.getHostActivity4(host.fragment)).prefs.edit().putBoolean("BOOKMARK_MESSAGE_FLAG", true).apply();
        }
    }
}

/*
 * Runs after a Realm transaction succeeds. It stores the diff's library version, starts cover
 * loads for any new books, and posts a SyncEvent carrying the new books and archived ids.
 */
package unnamed;

import io.realm.Realm;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiff;
import ir.zennetro.mybook.taghchecore.events.SyncEvent;

public class SyncSuccessCallback implements Realm.Transaction.OnSuccess {
    public final BookManager host;
    public final LibraryDiff diff;

    public SyncSuccessCallback(BookManager host, LibraryDiff diff) {
        this.host = host;
        this.diff = diff;
    }

    @Override
    public void onSuccess() {
        PreferenceStore2.getInstance(BookManager.getContext(host)).setAccountLibraryVersion(diff.libraryVersionNumber);
        // A null newBooksInLibrary skips the cover loads but is still passed to SyncEvent.
        if (diff.newBooksInLibrary != null) {
            for (BookWrapper newBook : diff.newBooksInLibrary) {
                CoverLoader.getInstance(BookManager.getContext(host)).loadCover(newBook, true);
            }
        }
        // The first SyncEvent argument is the negation of hasNewBooksInLibrary.
        EventBus.getDefault().post(new SyncEvent(!diff.hasNewBooksInLibrary, diff.newBooksInLibrary, diff.archivedBookIds));
    }
}

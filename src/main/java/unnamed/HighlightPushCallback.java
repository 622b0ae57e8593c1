/*
 * Runs as a Realm transaction that applies the server's answer to a highlight push. It first
 * stores server ids for the highlights the server accepted, then deletes the local highlights the
 * server reports as deleted. Both lookups match a highlight by an id together with its book id,
 * take only the first match, and skip silently when nothing matches. All writes happen on the
 * Realm passed in, so they commit together with the transaction.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.netobject.HighlightIdMap;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPushResponse;

public class HighlightPushCallback implements Realm.Transaction {
    public final HighlightPushResponse response;

    public HighlightPushCallback(final BookManager bookManager, HighlightPushResponse highlightPushResponse) {
        response = highlightPushResponse;
    }

    @Override
    public void execute(Realm dbSession) {
        String tag = BookManager.TAG;
        // Store the server ids of pushed highlights and remove the ones deleted on the server
        if (response.updatedServerIds != null) {
            for (HighlightIdMap bookmarkIdMap : response.updatedServerIds) {
                // Entries with a null or empty localId are skipped, because they name no local
                // highlight to update.
                if (!(bookmarkIdMap.localId == null || bookmarkIdMap.localId.equals(""))) {
                    RealmQuery bookHighlightQuery = dbSession.where(BookHighlight.class);
                    bookHighlightQuery.equalTo("localId", bookmarkIdMap.localId);
                    Integer bookId = bookmarkIdMap.bookId;
                    bookHighlightQuery.realm.checkIfValid();
                    // Also filtering by book.id means the same localId under another book is left
                    // untouched.
                    bookHighlightQuery.equalTo("book.id", bookId);
                    BookHighlight bookHighlight = (BookHighlight) bookHighlightQuery.findFirst();
                    if (bookHighlight != null) {
                        bookHighlight.setServerId(bookmarkIdMap.serverId);
                        bookHighlight.setSynced(true);
                    }
                }
            }
        }
        if (response.deletedServerIds != null) {
            for (HighlightIdMap bookmarkIdMap2 : response.deletedServerIds) {
                RealmQuery bookHighlightQuery2 = dbSession.where(BookHighlight.class);
                bookHighlightQuery2.equalTo("serverId", bookmarkIdMap2.serverId);
                Integer bookId = bookmarkIdMap2.bookId;
                bookHighlightQuery2.realm.checkIfValid();
                bookHighlightQuery2.equalTo("book.id", bookId);
                RealmObject highlight = (BookHighlight) bookHighlightQuery2.findFirst();
                if (highlight != null) {
                    // deleteFromRealm removes the object from the database, so this highlight
                    // object must not be used afterwards.
                    highlight.deleteFromRealm();
                }
            }
        }
    }
}

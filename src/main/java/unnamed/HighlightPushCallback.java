package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.netobject.HighlightIdMap;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPushResponse;

public class HighlightPushCallback implements DbSession.TaskListenerHost {
    public final HighlightPushResponse response;

    public HighlightPushCallback(final BookManager bookManager, HighlightPushResponse highlightPushResponse) {
        response = highlightPushResponse;
    }

    @Override
    public void execute(DbSession dbSession) {
        String tag = BookManager.TAG;
        // Store the server ids of pushed highlights and remove the ones deleted on the server
        if (response.updatedServerIds != null) {
            for (HighlightIdMap bookmarkIdMap : response.updatedServerIds) {
                // Entries without a local id are skipped.
                if (!(bookmarkIdMap.localId == null || bookmarkIdMap.localId.equals(""))) {
                    DbQuery bookHighlightQuery = StringUtils.createQuery(dbSession, dbSession, BookHighlight.class);
                    bookHighlightQuery.equalToString("localId", bookmarkIdMap.localId);
                    Integer bookId = bookmarkIdMap.bookId;
                    bookHighlightQuery.session.checkValid();
                    // Matching on book id as well keeps highlights from other books out of the
                    // result.
                    bookHighlightQuery.equalToInteger("book.id", bookId);
                    BookHighlight bookHighlight = (BookHighlight) bookHighlightQuery.findFirst();
                    // Only the first match is updated, and it is marked synced with the server id.
                    if (bookHighlight != null) {
                        bookHighlight.setServerId(bookmarkIdMap.serverId);
                        bookHighlight.setSynced(true);
                    }
                }
            }
        }
        if (response.deletedServerIds != null) {
            for (HighlightIdMap bookmarkIdMap2 : response.deletedServerIds) {
                DbQuery bookHighlightQuery2 = StringUtils.createQuery(dbSession, dbSession, BookHighlight.class);
                bookHighlightQuery2.equalToString("serverId", bookmarkIdMap2.serverId);
                Integer bookId = bookmarkIdMap2.bookId;
                bookHighlightQuery2.session.checkValid();
                bookHighlightQuery2.equalToInteger("book.id", bookId);
                DbObject highlight = (BookHighlight) bookHighlightQuery2.findFirst();
                // A server deletion with no local match is ignored.
                if (highlight != null) {
                    highlight.deleteFromDb();
                }
            }
        }
    }
}

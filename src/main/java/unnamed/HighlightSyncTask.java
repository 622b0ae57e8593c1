/*
 * Realm transaction that merges a pulled highlight response into the local store for one account
 * and book. It loads the Account and BookWrapper by id, then walks the response events from newest
 * index to oldest. It creates or updates highlights for update events and removes them for delete
 * events, matching by server id within the book. When both records exist, it then stamps the
 * account's AccountBook link with the response version and the current time, creating the link if
 * none matches.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.RealmUtil;
import ir.zennetro.mybook.taghchecore.data.netobject.HighlightData;
import ir.zennetro.mybook.taghchecore.data.netobject.HighlightEventWrapper;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPullResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class HighlightSyncTask implements Realm.Transaction {

    public final int accountId;
    public final int bookId;
    /**
     * Events and versionNo are read only inside execute, which Realm runs inside its write
     * transaction.
     */
    public final HighlightPullResponse response;

    public HighlightSyncTask(BookManager bookManager, int accountId, int bookId, HighlightPullResponse response) {
        this.accountId = accountId;
        this.bookId = bookId;
        this.response = response;
    }

    @Override
    public void execute(Realm session) {
        String tag = BookManager.TAG;
        RealmQuery<Account> accountQuery = session.where(Account.class);
        // checkIfValid throws if the Realm is closed or used from another thread, so a failing
        // session stops before any query runs.
        accountQuery.realm.checkIfValid();
        accountQuery.equalTo("id", accountId);
        Account account = accountQuery.findFirst();
        RealmQuery<BookWrapper> bookQuery = session.where(BookWrapper.class);
        bookQuery.realm.checkIfValid();
        bookQuery.equalTo("id", bookId);
        BookWrapper book = bookQuery.findFirst();
        session.checkIfValid();
        // New highlights take consecutive ids starting from the value RealmUtil derives from the
        // current largest BookHighlight id.
        int highlightId = RealmUtil.nextId(new RealmQuery<>(session, BookHighlight.class).max("id"));
        List<String> processedLabels = new ArrayList<>();
        // A null events array skips the merge, but the AccountBook step below still runs.
        if (response.events != null)
            for (int i = response.events.length - 1; i >= 0; i--) {
                HighlightEventWrapper event = response.events[i];
                // Events without a server id are ignored. processedLabels stops older events for
                // an already handled id.
                if (event.serverId != null && !processedLabels.contains(event.serverId)) {
                    processedLabels.add(event.serverId);
                    HighlightData data = event.data;
                    if (event.isUpdateType()) {
                        RealmQuery<BookHighlight> highlightQuery = session.where(BookHighlight.class);
                        highlightQuery.equalTo("serverId", event.serverId);
                        highlightQuery.realm.checkIfValid();
                        highlightQuery.equalTo("book.id", bookId);
                        BookHighlight highlight = highlightQuery.findFirst();
                        // An unknown server id becomes a new local highlight, but only when both
                        // the account and the book were found. Otherwise the event is dropped.
                        if (highlight == null) {
                            if (account != null && book != null) {
                                highlight = new BookHighlight();
                                // The post-increment keeps ids unique when one sync creates
                                // several highlights.
                                highlight.setId(highlightId++);
                                highlight.setLocalId(UUID.randomUUID().toString());
                                highlight.setServerId(event.serverId);
                                highlight.setStartAtomId(data.startAtomId);
                                highlight.setStartOffset(data.startOffset);
                                highlight.setEndAtomId(data.endAtomId);
                                highlight.setEndOffset(data.endOffset);
                                highlight.setChapterIndex(data.chapterIndex);
                                highlight.setColorIndex(data.colorIndex);
                                highlight.setNote(data.note);
                                highlight.setCreationDate(data.creationDate);
                                // Marked committed with state 0 because the data came from the
                                // server. A later sync may therefore overwrite it.
                                highlight.setChangesCommitted(true);
                                highlight.setState(0);
                                highlight.setAccount(account);

                                book.addHighlight(highlight);
                            }
                        } else if (highlight.isChangesCommitted()) {
                            highlight.setServerId(event.serverId);
                            highlight.setColorIndex(data.colorIndex);
                            highlight.setChapterIndex(data.chapterIndex);
                            highlight.setStartAtomId(data.startAtomId);
                            highlight.setStartOffset(data.startOffset);
                            highlight.setEndAtomId(data.endAtomId);
                            highlight.setEndOffset(data.endOffset);
                            highlight.setNote(data.note);
                        }
                    } else if (event.isDeleteType()) {
                        RealmQuery<BookHighlight> highlightQuery = session.where(BookHighlight.class);
                        highlightQuery.equalTo("serverId", event.serverId);
                        highlightQuery.realm.checkIfValid();
                        highlightQuery.equalTo("book.id", bookId);
                        BookHighlight highlight = highlightQuery.findFirst();
                        // A delete for a highlight that is not stored locally is a no-op.
                        if (highlight != null)
                            highlight.deleteFromRealm();
                    }
                }
            }
        // The version and last-opened stamp need both records; otherwise nothing further is
        // written.
        if (book != null && account != null) {
            RealmQuery<AccountBook> accountBookQuery = session.where(AccountBook.class);
            accountBookQuery.realm.checkIfValid();
            accountBookQuery.equalTo("book.id", book.getId());
            accountBookQuery.realm.checkIfValid();
            accountBookQuery.equalTo("account.id", account.getPosition());
            // not() negates the following in(), so the query matches links whose state is anything
            // other than 1.
            accountBookQuery.not();
            accountBookQuery.in("state", new Integer[]{Integer.valueOf(1)});
            AccountBook ab = accountBookQuery.findFirst();
            // An existing link keeps its identity and only gets the new version label and the
            // current time.
            if (ab != null) {
                ab.setLabel(response.versionNo);
                ab.setLastOpened(new Date());
            } else {
                ab = new AccountBook();
                session.checkIfValid();
                ab.setState(RealmUtil.nextId(new RealmQuery<>(session, AccountBook.class).max("id")));
                ab.setAccount(account);
                ab.setLabel(response.versionNo);
                ab.setLastOpened(new Date());
                book.addAccountBook(ab);
            }
            // Writes the link and the book back to the Realm, inserting the new link or updating
            // the existing rows.
            session.copyToRealmOrUpdate(ab);
            session.copyToRealmOrUpdate(book);
        }
    }
}

package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.ReadingEvent;
import ir.zennetro.mybook.taghchecore.data.RealmUtil;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPullResponse;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPushResponse;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiff;
import ir.zennetro.mybook.taghchecore.events.BookSubscriptionDeletedEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The app's access to the stored library: books, their files, highlights, reading events,
 * notifications and accounts. Each call opens its own session and closes it before returning;
 * objects handed out are unmanaged copies.
 */
public class BookManager {

    public static final String TAG = "BookManager";

    // The book an order was last started for (set by OrderBookPresenter).
    public static BookWrapper currentBook;

    private static BookManager instance;

    public final Context context;

    private BookManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void createInstance(Context context) {
        if (instance == null) {
            instance = new BookManager(context);
        }
    }

    public static synchronized BookManager getInstance(Context context) {
        createInstance(context);
        return instance;
    }

    public static Context getContext(BookManager manager) {
        return manager.context;
    }

    public Realm openSession() {
        return DatabaseConfig.getInstance(context).openSession();
    }

    /** The stored (managed) book with the id, or null. */
    public BookWrapper findBookWrapper(Realm session, int id) {
        session.checkIfValid();
        return session.where(BookWrapper.class).equalTo("id", id).findFirst();
    }

    public BookWrapper findBook(Realm session, int id) {
        return findBookWrapper(session, id);
    }

    public static BookWrapper getBookWrapper(BookManager manager, Realm session, int id) {
        return manager.findBookWrapper(session, id);
    }

    /** An unmanaged copy of the stored book, or null when it is not stored. */
    public BookWrapper getBook(int id) {
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, id);
            return book == null ? null : session.copyFromRealm(book);
        } finally {
            session.close();
        }
    }

    public BookWrapper getBookWrapper(int id) {
        return getBook(id);
    }

    public BookFile getBookFile(int id) {
        Realm session = openSession();
        try {
            BookFile file = session.where(BookFile.class).equalTo("id", id).findFirst();
            return file == null ? null : session.copyFromRealm(file);
        } finally {
            session.close();
        }
    }

    /** Stores the book, or replaces the stored one with the same id. */
    public void saveBook(BookWrapper book) {
        Realm session = openSession();
        try {
            session.beginTransaction();
            book.syncGlobalTags(session);
            session.copyToRealmOrUpdate(book);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    public void addBook(BookWrapper book) {
        saveBook(book);
    }

    /** Writes the book's stored fields over the stored copy; a book not stored is left out. */
    public void updateBook(BookWrapper book) {
        Realm session = openSession();
        try {
            if (findBookWrapper(session, book.getId()) == null) return;
            session.beginTransaction();
            session.copyToRealmOrUpdate(book);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Takes the server fields of the book into the stored copy. */
    public void updateBookInfo(BookWrapper book) {
        Realm session = openSession();
        try {
            BookWrapper stored = findBookWrapper(session, book.getId());
            if (stored == null) return;
            session.beginTransaction();
            stored.copyFrom(book);
            stored.syncGlobalTags(session);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Deletes the book, its files and records (BookWrapper.removeAllFiles). */
    public void deleteBook(int id) {
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, id);
            if (book == null) return;
            session.beginTransaction();
            book.removeAllFiles();
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Adds the file to the stored book. */
    public void addBookFile(BookFile file, BookWrapper book) {
        Realm session = openSession();
        try {
            BookWrapper stored = findBookWrapper(session, book.getId());
            if (stored != null) stored.addFile(session, file);
        } finally {
            session.close();
        }
    }

    /**
     * Records the saved cover at path as the stored book's cover file (type 6); null when the book
     * is not stored.
     */
    public BookFile createBookFile(BookWrapper book, String path) {
        Realm session = openSession();
        try {
            BookWrapper stored = findBookWrapper(session, book.getId());
            if (stored == null) return null;
            BookFile cover = session.where(BookFile.class).equalTo("book.id", book.getId()).equalTo("type", 6).findFirst();
            if (cover != null) {
                session.beginTransaction();
                cover.setStoragePath(path);
                session.commitTransaction();
            } else {
                cover = new BookFile(-2, 6, path, null);
                if (!stored.addFile(session, cover)) return null;
                cover = session.where(BookFile.class).equalTo("id", cover.getId()).findFirst();
            }
            return cover == null ? null : session.copyFromRealm(cover);
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Takes fresh track links of an audio book into its stored files (BookWrapper.syncFileRefs). */
    public void updateAudioBookLinks(int bookId, ArrayList<BookFile> tracks) {
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, bookId);
            if (book == null) return;
            session.beginTransaction();
            book.syncFileRefs(tracks);
            session.copyToRealmOrUpdate(book);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Deletes the stored file with its bookmarks. */
    public void deleteBookFile(BookFile file) {
        Realm session = openSession();
        try {
            BookFile stored = session.where(BookFile.class).equalTo("id", file.getId()).findFirst();
            if (stored == null) return;
            session.beginTransaction();
            stored.clearBookmarks();
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    public BookHighlight getHighlight(int id) {
        Realm session = openSession();
        try {
            BookHighlight highlight = session.where(BookHighlight.class).equalTo("id", id).findFirst();
            return highlight == null ? null : session.copyFromRealm(highlight);
        } finally {
            session.close();
        }
    }

    /** Adds the highlight to the stored book; false when the book is not stored or the write failed. */
    public boolean addHighlight(int bookId, BookHighlight highlight) {
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, bookId);
            return book != null && book.saveHighlight(session, highlight);
        } finally {
            session.close();
        }
    }

    public void updateHighlight(BookHighlight highlight) {
        Realm session = openSession();
        try {
            session.beginTransaction();
            session.copyToRealmOrUpdate(highlight);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Highlights whose changes were not yet sent (isChangesCommitted false). */
    public boolean hasUncommittedHighlights() {
        Realm session = openSession();
        try {
            return session.where(BookHighlight.class).equalTo("isChangesCommitted", false).count() > 0;
        } finally {
            session.close();
        }
    }

    /** At most limit of the highlights not yet sent, as unmanaged copies. */
    public BookHighlight[] getUncommittedHighlights(int limit) {
        Realm session = openSession();
        try {
            RealmResults<BookHighlight> all = session.where(BookHighlight.class).equalTo("isChangesCommitted", false).findAll();
            List<BookHighlight> copies = session.copyFromRealm(all.subList(0, Math.min(limit, all.size())));
            return copies.toArray(new BookHighlight[0]);
        } finally {
            session.close();
        }
    }

    /** Applies the server ids of pushed highlights and drops those deleted on the server. */
    public void onHighlightsPushed(HighlightPushResponse response) {
        Realm session = openSession();
        try {
            session.executeTransaction(new HighlightPushCallback(this, response));
        } finally {
            session.close();
        }
    }

    /** Applies a pulled page of highlight events to the book of the current account. */
    public void onHighlightsPulled(HighlightPullResponse response, int bookId, int pageNumber) {
        int accountId = PreferenceStore2.getInstance(context).getAccount().id;
        Realm session = openSession();
        try {
            session.executeTransaction(new HighlightSyncTask(this, accountId, bookId, response));
        } finally {
            session.close();
        }
    }

    /** Stores a reading event under the next free id. */
    public void saveReadingEvent(ReadingEvent event) {
        Realm session = openSession();
        try {
            session.beginTransaction();
            if (event.getId() == 0) {
                event.setId(RealmUtil.nextId(session.where(ReadingEvent.class).max("id")));
            }
            session.copyToRealmOrUpdate(event);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    public void insertReadingEvent(ReadingEvent event) {
        saveReadingEvent(event);
    }

    /** At most limit stored reading events, oldest first. */
    public ReadingEvent[] getReadingEvents(int limit) {
        Realm session = openSession();
        try {
            RealmResults<ReadingEvent> all = session.where(ReadingEvent.class).findAllSorted("id");
            List<ReadingEvent> copies = session.copyFromRealm(all.subList(0, Math.min(limit, all.size())));
            return copies.toArray(new ReadingEvent[0]);
        } finally {
            session.close();
        }
    }

    /** Deletes the reading events the server has taken. */
    public void deleteReadingEvents(String[] localIds) {
        Realm session = openSession();
        try {
            session.executeTransaction(new ReadingEventLocalIdQuery(this, localIds));
        } finally {
            session.close();
        }
    }

    /** Stores the notification, keeping the id of a stored one with the same id. */
    public void saveNotification(NotificationWrapper notification) {
        Realm session = openSession();
        try {
            session.executeTransaction(new NotificationSaveTransaction(this, notification));
        } finally {
            session.close();
        }
    }

    public void deleteNotification(int notificationId) {
        Realm session = openSession();
        try {
            session.executeTransaction(new NotificationIdCallback(this, notificationId));
        } finally {
            session.close();
        }
    }

    /** Stores the account, or replaces the stored one with the same id. */
    public void saveAccount(Account account) {
        Realm session = openSession();
        try {
            session.beginTransaction();
            session.copyToRealmOrUpdate(account);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    public Account getAccount(int id) {
        Realm session = openSession();
        try {
            Account account = session.where(Account.class).equalTo("id", id).findFirst();
            return account == null ? null : session.copyFromRealm(account);
        } finally {
            session.close();
        }
    }

    // ---- library lists ----

    private int currentAccountId() {
        return PreferenceStore2.getInstance(context).getAccount().id;
    }

    /**
     * Library filters: 1 to 5 go by the stored files (BookWrapper.matchesFileFilter: 1 full book,
     * 2 sample, 3 any file, 4 audio files, 5 any file but audio); 6 is the current account's
     * library (an active account book); 7 the books that are not audio books and are either in
     * that library or have a file.
     */
    private boolean matchesType(BookWrapper book, int type, int accountId) {
        switch (type) {
            case 6:
                return book.hasActiveAccountBook(accountId);
            case 7:
                return !book.isAudioBook() && (book.hasActiveAccountBook(accountId) || book.matchesFileFilter(3));
            default:
                return book.matchesFileFilter(type);
        }
    }

    /** Audio books in the current account's library or with stored audio files. */
    private boolean isLibraryAudioBook(BookWrapper book, int accountId) {
        return book.isAudioBook() && (book.hasActiveAccountBook(accountId) || book.matchesFileFilter(3));
    }

    private static Date sortDate(BookWrapper book) {
        Date opened = book.getPublishDate();
        Date added = book.getAddedDate();
        if (opened == null) return added;
        if (added == null) return opened;
        return opened.after(added) ? opened : added;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** Sort fields of the library screen: 3 title, 2 author, anything else the last opened or added date. */
    private static void sortBooks(List<BookWrapper> books, final int sortField, final boolean ascending) {
        Collections.sort(books, new Comparator<BookWrapper>() {
            @Override
            public int compare(BookWrapper a, BookWrapper b) {
                int c;
                if (sortField == 3) {
                    c = nonNull(a.getTitle()).compareTo(nonNull(b.getTitle()));
                } else if (sortField == 2) {
                    c = nonNull(a.getAuthorLine()).compareTo(nonNull(b.getAuthorLine()));
                } else {
                    Date da = sortDate(a), db = sortDate(b);
                    c = da == null ? (db == null ? 0 : -1) : (db == null ? 1 : da.compareTo(db));
                }
                return ascending ? c : -c;
            }
        });
    }

    /** Unmanaged copies of the page [offset, offset + limit) of the sorted list. */
    private List<BookWrapper> page(Realm session, List<BookWrapper> books, int offset, int limit, int sortField, boolean ascending) {
        sortBooks(books, sortField, ascending);
        int from = Math.min(Math.max(offset, 0), books.size());
        int to = limit < 0 ? books.size() : Math.min(books.size(), from + limit);
        return session.copyFromRealm(books.subList(from, to));
    }

    /** A page of the books of the library filter (see matchesType). */
    public List<BookWrapper> getBookPage(int offset, int limit, int type, int sortField, boolean ascending) {
        int accountId = currentAccountId();
        Realm session = openSession();
        try {
            List<BookWrapper> books = new ArrayList<>();
            for (BookWrapper book : session.where(BookWrapper.class).findAll()) {
                if (matchesType(book, type, accountId)) books.add(book);
            }
            return page(session, books, offset, limit, sortField, ascending);
        } finally {
            session.close();
        }
    }

    /** A page of the library's audio books. */
    public List<BookWrapper> getBooksByFilter(int offset, int limit, int sortField, boolean ascending) {
        int accountId = currentAccountId();
        Realm session = openSession();
        try {
            List<BookWrapper> books = new ArrayList<>();
            for (BookWrapper book : session.where(BookWrapper.class).findAll()) {
                if (isLibraryAudioBook(book, accountId)) books.add(book);
            }
            return page(session, books, offset, limit, sortField, ascending);
        } finally {
            session.close();
        }
    }

    /**
     * Library books (filter 7 and audio books) whose title or author contains the query, ignoring case;
     * handed to the listener sorted by title.
     */
    public void searchBooks(String query, LibrarySearchListener listener) {
        String needle = nonNull(query).trim().toLowerCase();
        int accountId = currentAccountId();
        Realm session = openSession();
        List<BookWrapper> found;
        try {
            List<BookWrapper> books = new ArrayList<>();
            for (BookWrapper book : session.where(BookWrapper.class).findAll()) {
                if (!matchesType(book, 7, accountId) && !isLibraryAudioBook(book, accountId)) continue;
                String authors = book.getCreatorNames(1);
                if (nonNull(book.title).toLowerCase().contains(needle)
                        || nonNull(authors).toLowerCase().contains(needle)) {
                    books.add(book);
                }
            }
            found = page(session, books, 0, -1, 3, true);
        } finally {
            session.close();
        }
        listener.onBooksFound(found);
    }

    public int countBooksOfType(int type) {
        int accountId = currentAccountId();
        Realm session = openSession();
        try {
            int count = 0;
            for (BookWrapper book : session.where(BookWrapper.class).findAll()) {
                if (matchesType(book, type, accountId)) count++;
            }
            return count;
        } finally {
            session.close();
        }
    }

    /** Books of the current account's library that have no file on the device. */
    public int countNotPresentBooks() {
        int accountId = currentAccountId();
        Realm session = openSession();
        try {
            int count = 0;
            for (BookWrapper book : session.where(BookWrapper.class).findAll()) {
                if (book.hasActiveAccountBook(accountId) && !book.hasFileFilter()) count++;
            }
            return count;
        } finally {
            session.close();
        }
    }

    // ---- account records of a book ----

    /** The account's record for the book, leaving out returned ones (states 4 and 5). */
    private AccountBook findAccountBook(Realm session, int bookId, int accountId) {
        return session.where(AccountBook.class)
                .equalTo("account.id", accountId)
                .equalTo("book.id", bookId)
                .not().in("state", new Integer[]{4, 5})
                .findFirst();
    }

    /** The account holds the book (a record that is not returned). */
    public boolean findAccount(int bookId, int accountId) {
        Realm session = openSession();
        try {
            return findAccountBook(session, bookId, accountId) != null;
        } finally {
            session.close();
        }
    }

    public boolean hasBook(int bookId, int accountId) {
        return findAccount(bookId, accountId);
    }

    /** Archived (marked as read) by the current account: its record has state 1. */
    public boolean isBookArchived(int bookId) {
        Realm session = openSession();
        try {
            AccountBook record = findAccountBook(session, bookId, currentAccountId());
            return record != null && record.getPage() == 1;
        } finally {
            session.close();
        }
    }

    public boolean isArchived(int bookId) {
        return isBookArchived(bookId);
    }

    public boolean isRead(int bookId) {
        return isBookArchived(bookId);
    }

    /** The current account holds the book and has not archived or returned it. */
    public boolean isBookActive(int bookId) {
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, bookId);
            return book != null && book.hasActiveAccountBook(currentAccountId());
        } finally {
            session.close();
        }
    }

    /** The book is in the local library. */
    public boolean hasActiveBook(int bookId) {
        Realm session = openSession();
        try {
            return findBookWrapper(session, bookId) != null;
        } finally {
            session.close();
        }
    }

    /**
     * Stores the book and the account's record for it with the given state; an existing record
     * takes the state only when updateState is set.
     */
    public void saveBookForAccount(BookWrapper book, int accountId, int state, boolean updateState) {
        Realm session = openSession();
        try {
            session.beginTransaction();
            Account account = session.where(Account.class).equalTo("id", accountId).findFirst();
            BookWrapper stored = findBookWrapper(session, book.getId());
            if (stored == null) {
                book.syncGlobalTags(session);
                stored = session.copyToRealmOrUpdate(book);
            }
            AccountBook record = findAccountBook(session, book.getId(), accountId);
            if (record == null) {
                record = new AccountBook();
                record.setState(RealmUtil.nextId(session.where(AccountBook.class).max("id")));
                record.setAccount(account);
                record.setPage(state);
                record.setLastOpened(new Date());
                stored.addAccountBook(record);
                session.copyToRealmOrUpdate(record);
            } else if (updateState) {
                record.setPage(state);
                record.setLastOpened(new Date());
            }
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Stores the book; with touch set it counts as added and opened now, so it sorts first by date. */
    public void addBook(BookWrapper book, boolean touch) {
        if (touch) {
            book.setDownloadedDate(new Date());
            book.setExpiryDate(new Date());
        }
        saveBook(book);
    }

    /** Un-archives the book for the current account after the read state was reset (state 1 back to 2). */
    public void setBookDownloaded(BookWrapper book) {
        Realm session = openSession();
        try {
            AccountBook record = findAccountBook(session, book.getId(), currentAccountId());
            if (record == null || record.getPage() != 1) return;
            session.beginTransaction();
            record.setPage(2);
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /**
     * Drops the current account's subscription records of the book and the files they gave, as
     * the library sync does for a returned subscription book.
     */
    public void unsubscribeBook(int bookId) {
        int accountId = currentAccountId();
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, bookId);
            if (book == null) return;
            EventBus.getDefault().post(new BookSubscriptionDeletedEvent(book.getId(), book.getFilePath(false), book.getFilePath(true)));
            session.beginTransaction();
            book.removeDisposableAccountBooks(accountId);
            if (book.isAudioBook())
                book.removeDownloads(context);
            else
                book.removeNonType6Files();
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Drops the account's records of the book; a book no one holds and with no file is deleted. */
    public void removeBookFromAccount(int bookId, int accountId) {
        Realm session = openSession();
        try {
            BookWrapper book = findBookWrapper(session, bookId);
            if (book == null) return;
            session.beginTransaction();
            if (book.getAccountBooks() != null)
                book.removeAccountBooks(accountId);
            if ((book.getAccountBooks() == null || book.getAccountBooks().isEmpty()) && !book.hasFileFilter())
                book.removeAllFiles();
            session.commitTransaction();
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }

    /** Deletes the book from the local library (see deleteBook). */
    public void removeBook(int bookId) {
        deleteBook(bookId);
    }

    // ---- library sync ----

    /**
     * Applies a library diff of the account in the background; then SyncSuccessCallback stores
     * the library version, loads the new covers and posts the SyncEvent.
     */
    public void syncLibrary(int accountId, LibraryDiff diff) {
        Realm session = openSession();
        try {
            session.executeTransactionAsync(new LibraryDiffSync(this, accountId, diff), new SyncSuccessCallback(this, diff));
        } finally {
            session.close();
        }
    }

    /** Asks the server for the library changes since the current account's last library version. */
    public static void fetchBookInfo(BookManager manager) {
        Account account = PreferenceStore2.getInstance(manager.context).getAccount();
        if (account.hasId())
            Communicator.getLibraryDiff(account.lastLibraryVersion, null);
    }

    // ---- highlights and notifications ----

    /** The current account's highlights of the book that are not deleted (state 0), in reading order. */
    public BookHighlight[] getHighlights(int bookId) {
        Realm session = openSession();
        try {
            List<BookHighlight> list = new ArrayList<>(session.where(BookHighlight.class)
                    .equalTo("book.id", bookId)
                    .equalTo("account.id", currentAccountId())
                    .equalTo("state", 0)
                    .findAll());
            Collections.sort(list, new Comparator<BookHighlight>() {
                @Override
                public int compare(BookHighlight a, BookHighlight b) {
                    if (a.getChapterIndex() != b.getChapterIndex()) return a.getChapterIndex() < b.getChapterIndex() ? -1 : 1;
                    if (a.getStartAtomId() != b.getStartAtomId()) return a.getStartAtomId() < b.getStartAtomId() ? -1 : 1;
                    return Integer.compare(a.startOffset, b.startOffset);
                }
            });
            return session.copyFromRealm(list).toArray(new BookHighlight[0]);
        } finally {
            session.close();
        }
    }

    /** The first highlight of the book that starts after position, or null. */
    public BookHighlight findHighlightAfter(int bookId, TextPosition position) {
        for (BookHighlight highlight : getHighlights(bookId)) {
            if (new TextPosition(highlight.chapterIndex, highlight.startAtomId, highlight.startOffset).compareTo(position) > 0)
                return highlight;
        }
        return null;
    }

    /** The last highlight of the book that starts before position, or null. */
    public BookHighlight findHighlightBefore(int bookId, TextPosition position) {
        BookHighlight found = null;
        for (BookHighlight highlight : getHighlights(bookId)) {
            if (new TextPosition(highlight.chapterIndex, highlight.startAtomId, highlight.startOffset).compareTo(position) >= 0)
                break;
            found = highlight;
        }
        return found;
    }

    /** Notifications of the account; with unseenOnly set only those not seen yet. */
    public int countNotifications(int accountId, boolean unseenOnly) {
        Realm session = openSession();
        try {
            io.realm.RealmQuery<NotificationWrapper> query = session.where(NotificationWrapper.class).equalTo("userId", accountId);
            if (unseenOnly) query.equalTo("seen", false);
            return (int) query.count();
        } finally {
            session.close();
        }
    }

    /** A page of the account's stored notifications, newest (highest id) first. */
    public List<NotificationWrapper> getNotifications(int accountId, int offset, int limit) {
        Realm session = openSession();
        try {
            RealmResults<NotificationWrapper> all = session.where(NotificationWrapper.class)
                    .equalTo("userId", accountId).findAllSorted("id", io.realm.Sort.DESCENDING);
            if (offset >= all.size()) return new ArrayList<>();
            return session.copyFromRealm(all.subList(offset, Math.min(offset + limit, all.size())));
        } finally {
            session.close();
        }
    }

    /** Deletes the stored notification; false when there is none with the id. */
    public boolean markBookDeleted(int notificationId) {
        Realm session = openSession();
        try {
            NotificationWrapper notification = session.where(NotificationWrapper.class).equalTo("id", notificationId).findFirst();
            if (notification == null) return false;
            session.beginTransaction();
            notification.deleteFromRealm();
            session.commitTransaction();
            return true;
        } catch (RuntimeException e) {
            if (session.isInTransaction()) session.cancelTransaction();
            throw e;
        } finally {
            session.close();
        }
    }
}

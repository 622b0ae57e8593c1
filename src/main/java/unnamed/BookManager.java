package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.ReadingEvent;
import ir.zennetro.mybook.taghchecore.data.RealmUtil;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPullResponse;
import ir.zennetro.mybook.taghchecore.data.response.HighlightPushResponse;

import java.util.List;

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
        int accountId = PreferenceStore2.getInstance(context).getAccount().getUserId();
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
}

/*
 * Robolectric tests of the stored library, run through BookManager as the library screens call it.
 * Each test begins with restartStorage, builds its state through helpers that sign in, apply a
 * server library diff and add file records, and then checks BookManager's lookups, counts and
 * pages. forgetProcessState clears Realm's in-memory store map and the storage singletons.
 * restartStorage follows it with initStorage and then BookManager.createInstance, in that order.
 * After each test the state is forgotten again before NewProcess.begin runs.
 */
package ir.zennetro.mybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiff;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BookManager;
import unnamed.DatabaseConfig;
import unnamed.PreferenceStore;
import unnamed.PreferenceStore2;

/** The app's stored library: books, their files and account records, as the library screens use them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDatabaseTest {
    /**
     * One account id shared by signIn, the legacy account row and every hasBook check, so those
     * all refer to the same account.
     */
    private static final int ACCOUNT = 7;

    private MyBookApplication app;

    @Before
    public void openStorage() throws Exception {
        app = (MyBookApplication) RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh files folder but keeps the storage singletons of an
        // earlier test's Application: storage is opened again as this Application's start does.
        restartStorage();
    }

    @After
    public void endProcess() throws Exception {
        forgetProcessState();
        NewProcess.begin();
    }

    /** What a process restart forgets: the databases held in memory and the storage singletons. */
    private static void forgetProcessState() throws Exception {
        // RealmStore's static STORES map is private, so it is reached by reflection and cleared;
        // the method's doc counts it among the databases held in memory.
        Field stores = Class.forName("io.realm.RealmStore").getDeclaredField("STORES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        // BookManager's static instance field is set to null by reflection; the other singletons
        // below are cleared through their public fields or reset().
        Field manager = BookManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        DatabaseConfig.reset();
        PreferenceStore.instance = null;
        PreferenceStore2.instance = null;
    }

    /** The database closed and opened again as on the next start (MyBookApplication.initStorage). */
    private void restartStorage() throws Exception {
        // Forgetting must come first, and initStorage must run before createInstance so the
        // manager is created after storage is opened again.
        forgetProcessState();
        app.initStorage();
        BookManager.createInstance(app);
    }

    private void signIn() {
        // The saved account gets id ACCOUNT; syncLibrary polls this account's lastLibraryVersion,
        // and the removal test reads its id back.
        PreferenceStore2.getInstance(app).saveAccount(
                new Account(ACCOUNT, "reader@example.com", "", "reader", 0, "", 0, true, 0, 0, true));
        PreferenceStore2.getInstance(app).setSession("session-1", 1);
    }

    private static BookWrapper serverBook(int id, String title, String type) {
        BookWrapper book = new BookWrapper();
        book.id = id;
        book.title = title;
        book.type = type;
        book.publisher = "Publisher " + id;
        book.PublisherID = 100 + id;
        return book;
    }

    /** The library sync as the server's answer runs it (PreferenceStore2.applyLibraryDiff), waiting for its callback. */
    private void syncLibrary(long version, BookWrapper[] books, int[] states) throws Exception {
        LibraryDiff diff = new LibraryDiff();
        diff.libraryVersionNumber = version;
        diff.hasNewBooksInLibrary = true;
        diff.newBooksInLibrary = books;
        diff.newBooksState = states;
        PreferenceStore2.getInstance(app).applyLibraryDiff(diff);
        // The deadline is 10 seconds; each round idles the main looper and sleeps 10 ms. If the
        // version never arrives, the assertEquals below fails with "library sync finished".
        long end = System.currentTimeMillis() + 10000;
        while (PreferenceStore2.getInstance(app).getAccount().lastLibraryVersion != version
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("library sync finished", version, PreferenceStore2.getInstance(app).getAccount().lastLibraryVersion);
    }

    /** The download path for a stored book (BookDownloadManager2.addBookDownload): a new file record. */
    private BookFile addDownloadedFile(int bookId, int format) {
        BookManager manager = BookManager.getInstance(app);
        BookWrapper stored = manager.getBook(bookId);
        // The path is the files folder plus bookId_format, for example 11_1. The id passed is -1,
        // yet the first test asserts getId() > 0 after addBookFile.
        BookFile file = new BookFile(-1, format, new File(app.getFilesDir(), bookId + "_" + format).getPath(), "key" + bookId);
        stored.resetStatus();
        stored.setLastModified(new Date());
        manager.addBookFile(file, stored);
        return file;
    }

    /**
     * The order of the list is kept, so comparing with Arrays.asList also checks the sort order.
     */
    private static List<Integer> ids(List<BookWrapper> books) {
        List<Integer> ids = new ArrayList<>();
        for (BookWrapper book : books) ids.add(book.id);
        return ids;
    }

    @Test
    public void syncedAndDownloadedBookIsReadBackAfterRestart() throws Exception {
        signIn();
        // Book 11 gets state 2. In the next test, state 1 is the one whose book isBookArchived
        // reports as archived.
        syncLibrary(5, new BookWrapper[]{serverBook(11, "Kelileh", "Book")}, new int[]{2});
        BookFile file = addDownloadedFile(11, 1);
        assertTrue(file.getId() > 0);

        // The storage is reopened between writing and reading, so every check below reads from the
        // reopened database.
        restartStorage();

        BookManager manager = BookManager.getInstance(app);
        BookWrapper book = manager.getBook(11);
        assertNotNull("book stored across a restart", book);
        assertEquals("Kelileh", book.getTitle());
        assertEquals("Publisher 11", book.getPublisher());
        assertTrue(manager.hasBook(11, ACCOUNT));
        assertTrue(manager.isBookActive(11));
        assertEquals(1, book.getBookFiles().size());
        BookFile storedFile = manager.getBookFile(file.getId());
        assertNotNull(storedFile);
        assertEquals(1, storedFile.getType2());
        assertEquals(file.getStoragePath(), storedFile.getStoragePath());
        assertEquals(11, storedFile.getBook().getId());
        // The full book file sets the library filter 1 (full book present).
        assertEquals(1, manager.countBooksOfType(1));
        // Filter 3 counts 1 here, 0 before any file is added in the next test, and 2 in the
        // removal test, where 42 and 44 keep their files.
        assertEquals(1, manager.countBooksOfType(3));
    }

    @Test
    public void libraryListsFilterAndSortAsTheScreensAsk() throws Exception {
        signIn();
        syncLibrary(1, new BookWrapper[]{
                serverBook(21, "Alpha", "Book"),
                serverBook(22, "Beta", "Book"),
                serverBook(23, "Gamma", "Audio")}, new int[]{2, 1, 2});
        // The pause comes before the second sync so Delta arrives after the first batch, and the
        // newest-first check below relies on that.
        Thread.sleep(20);
        syncLibrary(2, new BookWrapper[]{serverBook(24, "Delta", "Book")}, new int[]{2});
        BookManager manager = BookManager.getInstance(app);

        // The account's library (AccountLibraryLoader: filter 6), archived Beta left out.
        assertEquals(3, manager.countBooksOfType(6));
        // In this test getBookPage takes an offset, a count, a filter and a sort. With sort 3 and
        // true the order 21, 24, 23 (Alpha, Delta, Gamma) is ascending by title, and false
        // reverses it; offset 1 with count 1 yields only 24.
        List<Integer> byDate = ids(manager.getBookPage(0, 20, 6, 1, false));
        assertEquals(3, byDate.size());
        assertEquals("newest first in the default sort", Integer.valueOf(24), byDate.get(0));
        assertFalse(byDate.contains(22));
        assertEquals(Arrays.asList(21, 24, 23), ids(manager.getBookPage(0, 20, 6, 3, true)));
        assertEquals(Arrays.asList(23, 24, 21), ids(manager.getBookPage(0, 20, 6, 3, false)));
        // Paging goes on from the offset.
        assertEquals(Arrays.asList(24), ids(manager.getBookPage(1, 1, 6, 3, true)));
        // The text books list (BookListDataSource: filter 7) and the audio books list.
        assertEquals(Arrays.asList(21, 24), ids(manager.getBookPage(0, 20, 7, 3, true)));
        // Only 23, the one book synced with type Audio, comes back for filter 1.
        assertEquals(Arrays.asList(23), ids(manager.getBooksByFilter(0, 20, 1, false)));
        // No file is on the device yet.
        assertEquals(0, manager.countBooksOfType(3));
        assertTrue(manager.isBookArchived(22));
        assertFalse(manager.isBookArchived(21));
    }

    @Test
    public void versionUpgradeMovesTheOldDatabase() throws Exception {
        // What a version before 502 left: the signed-in account in the preferences and the library
        // in the unnamed default database.
        PreferenceStore2 prefs = PreferenceStore2.getInstance(app);
        // The account id and email are written straight into the preferences, with no Account
        // saved through saveAccount, to match what the older version left.
        prefs.prefs.edit().putInt(PreferenceStore2.PREFS_ACCOUNT_ID, ACCOUNT)
                .putString(PreferenceStore2.PREFS_ACCOUNT_EMAIL, "reader@example.com").commit();
        prefs.setSession("session-1", 1);
        RealmConfiguration legacy = DatabaseConfig.buildConfiguration(app, DatabaseConfig.LEGACY_DATABASE_NAME);
        Realm old = Realm.getInstance(legacy);
        old.beginTransaction();
        // The account is copied into the old database first, and the AccountBook of book 31 is
        // linked to the returned copy.
        Account account = old.copyToRealm(new Account(ACCOUNT, "reader@example.com", "", "", 0, "", 0, true, 0, 0, false));
        BookWrapper book = serverBook(31, "Shahnameh", "Book");
        AccountBook record = new AccountBook();
        record.setState(1);
        record.setAccount(account);
        record.setPage(2);
        book.addAccountBook(record);
        BookFile file = new BookFile(-1, 1, "/old/31.epub", "k");
        // The id is set to 1 so the check after migration can find the file with getBookFile(1).
        file.setId(1);
        file.setBook(book);
        book.setBookFiles(new RealmList<BookFile>());
        book.getBookFiles().add(file);
        // File filter 1 is the value the first test reports for a book with its full file.
        book.setFileFilter(1);
        old.copyToRealm(book);
        old.commitTransaction();
        old.close();

        int currentVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // Migration runs from 500, before 502, up to the installed versionCode but never below
        // 661: a versionCode of 600 gives 661.
        app.migrateFromVersion(500, Math.max(currentVersion, 661));

        // Both conditions must hold: the legacy database file is gone, and book 31, its file path,
        // its account link and the account row are all readable through BookManager.
        assertFalse("old database removed", new File(legacy.getPath()).exists());
        BookManager manager = BookManager.getInstance(app);
        BookWrapper moved = manager.getBook(31);
        assertNotNull("library moved to the named database", moved);
        assertEquals("Shahnameh", moved.getTitle());
        assertTrue(manager.hasBook(31, ACCOUNT));
        assertEquals("/old/31.epub", manager.getBookFile(1).getStoragePath());
        assertEquals(Arrays.asList(31), ids(manager.getBookPage(0, 20, 6, 1, false)));
        assertNotNull("account row kept", manager.getAccount(ACCOUNT));
    }

    @Test
    public void removedBooksLeaveTheDatabaseOthersStay() throws Exception {
        signIn();
        syncLibrary(3, new BookWrapper[]{
                serverBook(41, "One", "Book"),
                serverBook(42, "Two", "Book"),
                serverBook(43, "Three", "Book"),
                serverBook(44, "Four", "Book")}, new int[]{2, 2, 2, 2});
        BookFile file41 = addDownloadedFile(41, 1);
        BookFile file42 = addDownloadedFile(42, 1);
        BookFile file44 = addDownloadedFile(44, 2);
        BookManager manager = BookManager.getInstance(app);

        // Delete from the device (DownloadedBookOptionsDialogFragment.removeBook, CloudOptionsHolder).
        manager.deleteBook(41);
        assertNull(manager.getBook(41));
        assertNull(manager.getBookFile(file41.getId()));
        assertFalse(manager.hasBook(41, ACCOUNT));
        assertNotNull(manager.getBook(42));
        assertNotNull(manager.getBookFile(file42.getId()));
        assertTrue(manager.hasBook(42, ACCOUNT));

        // Removed from the account (BookDetailsCallback): a book without a file goes, one with a
        // file stays on the device, out of the account's library.
        int account = PreferenceStore2.getInstance(app).getAccount().id;
        // Book 43 has no file record, while 44 has file44 of format 2, so only 44 should stay
        // after removal.
        manager.removeBookFromAccount(43, account);
        manager.removeBookFromAccount(44, account);
        assertNull(manager.getBook(43));
        assertNotNull(manager.getBook(44));
        assertNotNull(manager.getBookFile(file44.getId()));
        assertFalse(manager.hasBook(44, ACCOUNT));
        // Only 42 is left in the account's library: 41 was deleted, 43 is gone entirely, and 44
        // has no account link.
        assertEquals(Arrays.asList(42), ids(manager.getBookPage(0, 20, 6, 3, true)));
        // Filter 3 counts 2 because 42 and 44 still have files on the device.
        assertEquals(2, manager.countBooksOfType(3));
    }
}

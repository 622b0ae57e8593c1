/*
 * Wraps a NeneDownloadManager for book and audio-file downloads. Each engine item is identified by
 * a colon-separated key: the first field is a book id, the second a type, and type 8 audio files
 * carry a third field, the file id. Public methods look items up by numeric id in the engine's
 * item store and read or change their integer state: 100 and 110 count as active, 140 as finished,
 * and 120 or 130 are moved to 200 on restart. Book-level calls wrap per-file work in
 * beginBatch/endBatch and then post a greenrobot EventBus event, while engine item events arrive
 * through onTaskEvent and bus events through the onEvent methods.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.os.Handler;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsPaused;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsRemoved;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsStartedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdateFailed;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadFinishedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadStartedEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import nene.downloadmanager.exceptions.downloadfail.NeneDownloadFailException;

public abstract class BookDownloadManager2 implements DownloadEventListener {

    /**
     * Book ids that the onEvent methods remove when links update or fail; the list is static, so
     * every manager instance shares one copy.
     */
    public static ArrayList<Integer> removedIds = new ArrayList<>();
    public static String lastStatus = "";
    /** Set to the device id at start-up. */
    public static String defaultString;
    public Context appContext;
    public NeneDownloadManager downloadManager;

    /**
     * The engine is created before the listener and EventBus registrations, which both go through
     * downloadManager.impl. createNotificationHelper is abstract and called from here, so a
     * subclass override runs before the subclass's own fields are initialised. It is called twice,
     * so the constructor argument and setNotifier each get their own instance.
     */
    public BookDownloadManager2(Context context) {
        this.appContext = context.getApplicationContext();

        downloadManager = new NeneDownloadManager(context, "neneDb", 1, 1,
                new DatabaseListener(this),
                createNotificationHelper(context),
                new DownloadFailureHandler(this, context),
                new DownloadCallbacks2(this));

        ((DownloadEngine) downloadManager.impl).listenerRegistry.addListener(this);
        downloadManager.setNotifier(createNotificationHelper(context));

        // greenrobot EventBus throws when the same subscriber registers twice, so the check keeps
        // a second registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // Accessors used by the helper classes
    public static String fileKeyOf(BookDownloadManager2 manager, BookWrapper book, BookFile file) {
        return manager.buildFileKey(book, file);
    }

    public static NeneDownloadManager getDownloadManager(BookDownloadManager2 manager) {
        return manager.downloadManager;
    }

    public void addListener(DownloadEventListener listener) {
        ((DownloadEngine) this.downloadManager.impl).listenerRegistry.addListener(listener);
    }

    public void removeListener(DownloadEventListener listener) {
        DownloadListenerRegistry registry = ((DownloadEngine) downloadManager.impl).listenerRegistry;
        // indexOf matches by equals and removal goes by that index, so only the first matching
        // entry is dropped.
        int index = registry.listeners.indexOf(listener);
        if (index == -1) {
            // the message is built but never logged
            String tag = DownloadListenerRegistry.TAG;
            StringUtils.builder("Unregister a listener which is not registered, DownloadChangeListener.toString() = ")
                    .append(listener.toString()).toString();
        } else {
            registry.listeners.remove(index);
        }
    }


    /**
     * A missing item counts as not a placeholder, because isPlaceholder returns false for null.
     */
    public boolean isItemPlaceholder(int id) {
        DownloadTask item = getItem(id);
        return isPlaceholder(item);
    }

    public DownloadTask getItem(int id) {
        return ((DownloadEngine) downloadManager.impl).itemStore.getItem(id);
    }

    /**
     * True when the item with this id is downloading right now (state 100).
     */
    public boolean isDownloading(int id) {
        DownloadTask item = getItem(id);
        return item != null && ((DownloadTaskImpl) item).state == 100;
    }

    /**
     * Splits the item's key on colons and returns the second field, so key "42:8:7" gives 8. A key
     * with fewer than two fields throws ArrayIndexOutOfBoundsException, and a non-numeric field
     * throws NumberFormatException.
     */
    public Integer getItemType(DownloadItem item) {
        String lstr[] = ((DownloadTaskImpl) item).key.toString().split(":");
        return Integer.valueOf(lstr[1]);
    }

    /**
     * Returns the first key field, so "42:8:7" gives 42.
     */
    public Integer getItemBookId(DownloadItem item) {
        String lstr[] = ((DownloadTaskImpl) item).key.toString().split(":");
        return Integer.valueOf(lstr[0]);
    }

    /**
     * Only type 8 keys carry a third field, the file id placed there by buildFileKey. "42:8:7"
     * gives 7, while any other type gives -1 without reading a third field.
     */
    public Integer getFileId(DownloadItem item) {
        String lstr[] = ((DownloadTaskImpl) item).key.toString().split(":");
        if (Integer.valueOf(lstr[1]).intValue() == 8)
            return Integer.valueOf(lstr[2]);
        else
            return -1;
    }

    /**
     * An item is a placeholder when the first field of its key is -3.
     */
    public boolean isPlaceholder(DownloadItem item) {
        if (item == null) {
            return false;
        }
        String lstr[] = ((DownloadTaskImpl) item).key.toString().split(":");
        return Integer.parseInt(lstr[0]) == -3;
    }

    /**
     * Percentage rounded to the nearest whole number and clamped to 0..100; for 512 of 2048 bytes,
     * 512/2048*100 gives 25. An unknown or zero total, or nothing downloaded yet, gives 0.
     */
    public int getProgress(DownloadItem item) {
        long total = ((DownloadTaskImpl) item).totalBytes;
        long downloaded = ((DownloadTaskImpl) item).downloadedBytes;
        if (total > 0L && downloaded > 0L) {
            int round = Math.round((float) downloaded / total * 100.0F);
            if (round > 100) {
                return 100;
            }
            if (round < 0) {
                return 0;
            }
            return round;
        }
        return 0;
    }

    @Override
    public void onProgress(DownloadItem item) {

    }


    public abstract void updateNotification(Context p, int destination);

    /**
     * Looking the index up first means remove(int) always removes by position, whatever type
     * getId() returns; only the first occurrence goes.
     */
    public void onEvent(AudioBookLinksUpdatedEvent event) {
        if (removedIds.indexOf(event.getBook().getId()) != -1) {
            removedIds.remove(removedIds.indexOf(event.getBook().getId()));
        }
    }

    public void onEvent(AudioBookLinksUpdateFailed event) {
        if (removedIds.indexOf(event.getBookId()) != -1) {
            removedIds.remove(removedIds.indexOf(event.getBookId()));
        }
    }


    /**
     * True as soon as one downloaded file has an item in state 100 or 110. Files whose item is
     * missing are skipped, and a book with no downloaded files gives false.
     */
    public boolean hasActiveFile(BookWrapper book) {
        if (book.hasDownloadedFile()) {
            for (BookFile file : book.getDownloadedFiles()) {
                DownloadTask item = getItem(file.getDownloadId());
                if (item != null && (((DownloadTaskImpl) item).state == 100 || ((DownloadTaskImpl) item).state == 110)) {
                    return true;
                }
            }
        }
        return false;
    }

    /* item ha finish shodan */
    public boolean isBookComplete(BookWrapper book) {
        // A file with no engine item makes the result false, just as an unfinished one does. A
        // book with no downloaded files returns true because the loop never runs.
        if (book.hasDownloadedFile()) {
            for (BookFile file : book.getDownloadedFiles()) {
                DownloadTask item = getItem(file.getDownloadId());
                if (item != null && ((DownloadTaskImpl) item).state == 140) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * startFileDownload's result is ignored, so the started event is posted and true is returned
     * even if no file was queued.
     */
    public boolean startBookDownloads(BookWrapper book) {
        downloadManager.beginBatch();
        if (book.hasDownloadedFile()) {
            for (BookFile file : book.getDownloadedFiles()) {
                startFileDownload(book, file);
            }
        }
        downloadManager.endBatch();
        EventBus.getDefault().post(new AudioBookDownloadsStartedEvent(book.getId()));
        return true;
    }

    /**
     * Returns the id of an existing item already keyed "bookId:fileKey", without touching the
     * database. Otherwise it resolves the storage path first, so a StorageNotFoundException leaves
     * nothing changed. It then records a BookFile with id -1, queues the download in state 202 and
     * stores the new item id on the file.
     */
    public int addBookDownload(BookWrapper book, String url, int format, String fileKey, boolean skipLibraryUpdate)
            throws StorageNotFoundException {
        DownloadTask existing = downloadManager.getItemByKey(book.getId() + ":" + fileKey);
        if (existing != null) {
            return ((DownloadTaskImpl) existing).id;
        }
        String path = getBookFilePath(book.getId(), format);
        BookFile file = new BookFile(-1, format, path, fileKey);
        BookWrapper storedBook = BookManager.getInstance(appContext).getBook(book.getId());
        StringUtils.concat("downloaded with WKB ", fileKey);
        // For a book not yet stored, the file is added inside a Realm session that is always
        // closed in finally. The book itself is added only when no BookFile of type 6 already
        // exists for its id.
        if (storedBook == null) {
            BookManager bookManager = BookManager.getInstance(appContext);
            Realm database = DatabaseConfig.getInstance(bookManager.context).openSession();
            try {
                book.addFile(database, file);
                database.checkIfValid();
                RealmQuery query = new RealmQuery<>(database, BookFile.class);
                Integer bookId = book.getId();
                query.realm.checkIfValid();
                query.equalTo("book.id", bookId);
                Integer type = 6;
                query.realm.checkIfValid();
                query.equalTo("type", type);
                if ((BookFile) query.findFirst() == null) {
                    BookManager.getInstance(bookManager.context).addBook(book, true);
                }
            } finally {
                database.close();
            }
        } else {
            // For a stored book, its status is reset and its modified date set to now before the
            // new file is attached.
            storedBook.resetStatus();
            storedBook.setLastModified(new Date());
            BookManager.getInstance(appContext).addBookFile(file, storedBook);
        }
        int id = ((DownloadTaskImpl) downloadManager.addItem(url, path, book.getId() + ":" + fileKey,
                book.getId() + ":" + format, 202)).id;
        file.setDownloadItemId(id);
        BookManager.getInstance(appContext).updateBook(file.getBook());
        // Library saving depends on the format: 1 and 3 go through saveBookForAccount, 2 and 4
        // through saveBook, and any other format is not saved. Nothing is saved when
        // skipLibraryUpdate is set or the user is not logged in.
        if (AppUtils.isLoggedIn(appContext)) {
            Account account = PreferenceStore2.getInstance(appContext).getAccount();
            if (!skipLibraryUpdate) {
                if (format != 3 && format != 1) {
                    if (format == 4 || format == 2) {
                        BookManager.getInstance(appContext).saveBook(book);
                    }
                } else {
                    BookManager.getInstance(appContext).saveBookForAccount(book, account.getId(), 2, true);
                }
            }
        }
        EventBus.getDefault().post(new NewDownloadItemEvent(book.getId(), format));
        return id;
    }

    /**
     * The started event is posted only when startFileDownload returns true, which happens only for
     * a newly queued file; this method itself always returns true.
     */
    public boolean downloadFile(BookWrapper book, BookFile file) {
        if (startFileDownload(book, file))
            EventBus.getDefault().post(new AudioFileDownloadStartedEvent(book.getId(), file.getId()));
        return true;
    }

    public final boolean startFileDownload(BookWrapper book, BookFile file) {
        // A download id of -4 is handled as not yet queued, and the file is saved as
        // "bookId_fileId_8.mp3" in app storage. If storage is missing, the stack trace is printed
        // and false is returned. An item already under the file's key is reused, otherwise one is
        // added with state 200, and the item id and path are written to the file before the book
        // is persisted.
        if (file.getDownloadId() == -4) {
            String path;
            try {
                path = new File(AppUtils.getStorageDirectory(appContext),
                        book.getId() + "_" + file.getId() + "_8.mp3").toString();
            } catch (StorageNotFoundException e) {
                e.printStackTrace();
                path = null;
            }
            if (path != null) {
                final String link = file.getLink();
                final String key = buildFileKey(book, file);
                DownloadTaskImpl item = (DownloadTaskImpl) ((DownloadEngine) downloadManager.impl).itemStore.itemsByKey
                        .get(key);
                if (item != null)
                    item = ((DownloadEngine) downloadManager.impl).itemStore.itemsByKey.get(key);
                else
                    item = (DownloadTaskImpl) downloadManager.addItem(link, path, key, key, 200);
                file.setDownloadId(item.id);
                file.setStoragePath(path);
                BookManager.getInstance(appContext).updateBook(book);
                return true;
            }
            return false;
        }
        // For a file already queued, the stored id is expected to resolve to an engine item. Only
        // states 120 and 130 are set back to 200, and false is returned in every case, so
        // downloadFile posts no event.
        int state = ((DownloadTaskImpl) getItem(file.getDownloadId())).state;
        if (state == 120 || state == 130) {
            ((DownloadEngine) downloadManager.impl).setItemState(
                    ((DownloadEngine) downloadManager.impl).itemStore.getItem(file.getDownloadId()), 200);
        }
        return false;
    }


    /**
     * Ids -1 and -2 are skipped, as are ids with no engine item; each remaining id is stopped, and
     * true is returned in every case.
     */
    public boolean removeFiles(int downloadIdA, int downloadIdB) {
        if (downloadIdA != -1
                && downloadIdA != -2) {
            if (getItem(downloadIdA) != null)
                stopDownload(downloadIdA);
        }
        if (downloadIdB != -1
                && downloadIdB != -2) {
            if (getItem(downloadIdB) != null)
                stopDownload(downloadIdB);
        }
        return true;
    }

    /**
     * Pauses the item before releasing it, looking it up by id for each call; always returns true.
     */
    public final boolean stopDownload(int downloadId) {

        ((DownloadEngine) downloadManager.impl).pauseItem(
                ((DownloadEngine) downloadManager.impl).itemStore.getItem(downloadId));
        ((DownloadEngine) downloadManager.impl).releaseItem(
                ((DownloadEngine) downloadManager.impl).itemStore.getItem(downloadId), false, true);
        return true;
    }

    /**
     * Audio books stop every queued file (ids other than -4 that still resolve) inside one batch
     * and then post the removed event. Other books pass getFileFormat(false) and
     * getFileFormat(true) to removeFiles, which treats both values as download ids.
     */
    public boolean removeBookDownloads(BookWrapper book) {
        if (book.isAudioBook()) {
            downloadManager.beginBatch();
            for (BookFile file : book.getDownloadedFiles()) {
                if (file.getDownloadId() != -4
                        && getItem(file.getDownloadId()) != null)
                    stopDownload(file.getDownloadId());
            }
            downloadManager.endBatch();
            EventBus.getDefault().post(new AudioBookDownloadsRemoved(book.getId()));
        } else {
            int bookFormat = book.getFileFormat(false);
            int bookFormat1 = book.getFileFormat(true);
            removeFiles(bookFormat, bookFormat1);
        }
        return true;
    }

    /**
     * Both branches cancel through cancelItem. Audio books cancel each queued file inside a batch
     * and then post the paused event. Other books call removeDownload on the two getFileFormat
     * values, skipping -1, -2 and ids with no item, and post no event.
     */
    public boolean pauseBookDownloads(BookWrapper book) {
        if (book.isAudioBook()) {
            downloadManager.beginBatch();
            for (BookFile file : book.getDownloadedFiles()) {
                if (file.getDownloadId() != -4
                        && getItem(file.getDownloadId()) != null)
                    ((DownloadEngine) downloadManager.impl).cancelItem(
                            ((DownloadEngine) downloadManager.impl).itemStore.getItem(file.getDownloadId()));
            }
            downloadManager.endBatch();
            EventBus.getDefault().post(new AudioBookDownloadsPaused(book.getId()));
        } else {
            int bookFormatA = book.getFileFormat(false);
            int bookFormatB = book.getFileFormat(true);
            if (bookFormatA != -1
                    && bookFormatA != -2
                    && getItem(bookFormatA) != null)
                removeDownload(bookFormatA);
            if (bookFormatB != -1
                    && bookFormatB != -2
                    && getItem(bookFormatB) != null)
                removeDownload(bookFormatB);

        }
        return true;
    }

    public boolean removeDownload(int downloadId) {
        return ((DownloadEngine) downloadManager.impl).cancelItem(
                ((DownloadEngine) downloadManager.impl).itemStore.getItem(downloadId));
    }

    /**
     * Unlike removeDownload, which only cancels, this pauses and then releases the item through
     * stopDownload.
     */
    public boolean cancelDownload(int downloadId) {
        stopDownload(downloadId);
        return true;
    }

    public final String buildFileKey(BookWrapper book, BookFile file) {
        return book.getId() + ":8:" + file.getId();
    }

    /**
     * Puts the item back into state 202, the state addBookDownload and downloadApk use for new
     * items.
     */
    public boolean restartDownload(int downloadID) {
        return ((DownloadEngine) downloadManager.impl).setItemState(
                ((DownloadEngine) downloadManager.impl).itemStore.getItem(downloadID), 202);
    }

    /**
     * Queued with a null key string, "-3:16" in the following argument and state 202; the file
     * always goes to the same appupdate.apk path.
     */
    public int downloadApk(String downloadUrl) throws StorageNotFoundException {

        String file = getApkPath();
        String sourcePath = downloadUrl;
        DownloadTask item = downloadManager.addItem(sourcePath, file, null, "-3:16", 202);
        return ((DownloadTaskImpl) item).id;
    }

    public String getApkPath() throws StorageNotFoundException {
        String path = AppUtils.getStorageDirectory(appContext) + "//appupdate.apk";
        return path;
    }

    public String getBookFilePath(int bookId, int formatId) throws StorageNotFoundException {
        return buildFilePath(appContext, bookId, formatId);
    }

    /**
     * Formats 1 and 2 get ".pdf", 3 and 4 get ".epub", and any other format gets no extension;
     * book 42 in format 3 becomes "42_3.epub" in the storage directory.
     */
    public static String buildFilePath(Context appContext, int bookId, int formatId) throws StorageNotFoundException {
        String ext = "";
        if (formatId == 1 || formatId == 2) {
            ext = ".pdf";
        } else if (formatId == 3 || formatId == 4) {
            ext = ".epub";
        }
        String file = new File(AppUtils.getStorageDirectory(appContext), bookId + "_" + formatId + ext).toString();
        return file;
    }

    public abstract AbstractDownloadNotifier createNotificationHelper(Context context);

    public abstract boolean isAutoDownloadEnabled();

    /**
     * The five listed codes are not retryable, and every other failure code counts as retryable.
     */
    public static boolean isRetryableError(NeneDownloadFailException exception) {
        switch (exception.getCode()) {
            case 132:
            case 133:
            case 137:
            case 1331:
            case 1332:
                return false;
        }
        return true;
    }

    /**
     * A missing item does nothing. new Handler() binds to the calling thread's Looper, so this
     * must run on a thread that has one, and the runnable runs later on that thread.
     */
    public boolean handleItemStopped(int itemId) {
        DownloadTask item = getItem(itemId);
        if (item != null) {
            stopDownload(itemId);
            if (getItemType(item) == 8) {
                (new Handler()).post(new AudioDeletedRunnable(this, item));
            }
        }
        return true;
    }

    @Override
    public void onTaskEvent(DownloadItem task, int i) {
        // Acts only on items in state 140 and ignores event code 252. Type 8 items also post a
        // finished event with their book and file ids, and every finished item refreshes the
        // notification with its type as the destination.
        if (((DownloadTaskImpl) task).state == 140 && i != 252) {
            if (getItemType(task) == 8)
                EventBus.getDefault().post(new AudioFileDownloadFinishedEvent(getItemBookId(task), getFileId(task)));
            updateNotification(appContext, getItemType(task));
        }
    }
}

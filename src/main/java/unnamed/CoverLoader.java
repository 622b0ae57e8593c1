package unnamed;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Book covers. A cover is kept per book as a file under the app's storage (covers/<bookId>.jpg),
 * recorded as the book's type 6 file; until it is there, the cover comes from the book's cover
 * url, sized to coverWidth x coverHeight.
 */
public class CoverLoader {

    // Size of the library's cover cells in px (set by LibraryBoxFragment); 0 leaves the size out.
    public static int coverWidth;
    public static int coverHeight;

    private static CoverLoader instance;

    public final Context context;
    // Local cover file per book id, filled when a cover was saved.
    public final Map<Integer, Uri> coverUris = new ConcurrentHashMap<>();
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();

    private CoverLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CoverLoader(context);
        }
    }

    public static synchronized CoverLoader getInstance(Context context) {
        init(context);
        return instance;
    }

    public static CoverLoader get(Context context) {
        return getInstance(context);
    }

    public static Context getLoaderContext(CoverLoader loader) {
        return loader.context;
    }

    public static Map<Integer, Uri> getCoverUris(CoverLoader loader) {
        return loader.coverUris;
    }

    /** Where the book's cover is saved. */
    public File getCoverFile(int bookId, String coverUri) {
        File dir = new File(context.getFilesDir(), "covers");
        return new File(dir, bookId + ".jpg");
    }

    public Uri getCoverFileUri(int bookId, String coverUri) {
        return Uri.fromFile(getCoverFile(bookId, coverUri));
    }

    /** The saved cover file, or null when the book has none on the device. */
    public Uri getLocalCoverUri(int bookId, String coverUri) {
        Uri known = coverUris.get(bookId);
        if (known != null && new File(known.getPath()).exists()) {
            return known;
        }
        File file = getCoverFile(bookId, coverUri);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            coverUris.put(bookId, uri);
            return uri;
        }
        return null;
    }

    /** The saved cover, else the sized cover url (an empty Uri when the book has no url). */
    public Uri getCoverUri(int bookId, String coverUri) {
        Uri local = getLocalCoverUri(bookId, coverUri);
        if (local != null) {
            return local;
        }
        return Uri.parse(AppUtils.buildImageUrlWithDefaults(coverUri, coverWidth, coverHeight));
    }

    public Uri getCover(int bookId, String coverUri) {
        return getCoverUri(bookId, coverUri);
    }

    public Uri load(int bookId, String coverUri) {
        return getCoverUri(bookId, coverUri);
    }

    /** A Picasso request for the book's cover (see getCoverUri). */
    public RequestCreator buildRequest(int bookId, String coverUri) {
        Uri uri = getCoverUri(bookId, coverUri);
        if (uri.toString().length() == 0) {
            return Picasso.with(context).load((String) null);
        }
        return Picasso.with(context).load(uri);
    }

    /**
     * Saves the book's cover on the device in the background; a cover already saved is fetched
     * again only with replace set.
     */
    public void loadCover(BookWrapper book, boolean replace) {
        if (book == null || AppUtils.isNullOrEmpty(book.coverUri)) {
            return;
        }
        File file = getCoverFile(book.id, book.coverUri);
        if (!replace && file.exists()) {
            return;
        }
        downloads.execute(new CoverDownloadCallback(new Request(this, book), file));
    }

    /** A cover to fetch: the loader and the book it is for. */
    public static class Request {
        public final CoverLoader loader;
        public final BookWrapper book;

        public Request(CoverLoader loader, BookWrapper book) {
            this.loader = loader;
            this.book = book;
        }
    }
}

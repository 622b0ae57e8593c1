/*
 * Registers a cover file with BookManager for the request's book. When a BookFile comes back, it
 * caches the file's storage path as a Uri in the loader's cover map, keyed by book id.
 */
package unnamed;

import android.net.Uri;

import ir.zennetro.mybook.taghchecore.data.BookFile;

import java.io.File;

public class CoverCacheTask implements Runnable {

    public final CoverDownloadCallback holder;

    public final File file;

    public CoverCacheTask(CoverDownloadCallback callback, File file) {
        this.holder = callback;
        this.file = file;
    }

    @Override
    public void run() {
        BookFile createBookFile = BookManager.getInstance(CoverLoader.getLoaderContext(this.holder.request.loader)).createBookFile(this.holder.request.book, this.file.getPath());
        // A null result adds no entry to the map.
        if (createBookFile != null) {
            CoverLoader.getCoverUris(this.holder.request.loader).put(createBookFile.getBook2().getId(), Uri.parse(createBookFile.getStoragePath()));
        }
    }
}

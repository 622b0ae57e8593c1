package unnamed;

import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fetches a book's cover from its url (off the main thread), writes it to the cover file and
 * then records it through CoverCacheTask.
 */
public class CoverDownloadCallback implements Runnable {

    public final CoverLoader.Request request;
    public final File file;

    public CoverDownloadCallback(CoverLoader.Request request, File file) {
        this.request = request;
        this.file = file;
    }

    @Override
    public void run() {
        String url = AppUtils.buildImageUrlWithDefaults(request.book.coverUri, CoverLoader.coverWidth, CoverLoader.coverHeight);
        File tmp = new File(file.getPath() + ".tmp");
        try {
            Bitmap bitmap = Picasso.with(request.loader.context).load(url).get();
            if (bitmap == null) return;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // Replaced in one step, so a reader never sees a half-written cover.
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) return;
            }
            new CoverCacheTask(this, file).run();
        } catch (IOException e) {
            tmp.delete();
            e.printStackTrace();
        }
    }
}

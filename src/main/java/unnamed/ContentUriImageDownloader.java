/*
 * Loads images for content-scheme URIs by opening a stream through the context's ContentResolver
 * and reporting the result as loaded from disk.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class ContentUriImageDownloader extends ImageDownloader {

    public final Context context;

    public ContentUriImageDownloader(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest request) {
        // The scheme match is case-sensitive, and a URI with no scheme gives false.
        return "content".equals(request.uri.getScheme());
    }

    @Override
    public ImageDownloader.Result load(ImageRequest request, int requiredSize) throws IOException {
        // openInputStream throws FileNotFoundException, an IOException, when the provider cannot
        // open the URI.
        InputStream in = context.getContentResolver()
                .openInputStream(request.uri);
        return new ImageDownloader.Result(in, ImageLoader.LoadInfo.DISK);
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Callbacks for one image load: start, failure, or a loaded bitmap with its load info.
 */
public interface ImageLoadListener {
    public void onLoadStarted(Drawable drawable);
    public void onLoadFailed(Drawable drawable);
    public void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadInfo loadInfo);
}

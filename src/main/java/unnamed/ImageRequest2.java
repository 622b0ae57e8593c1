package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class ImageRequest2 implements ImageLoadListener {
    /**
     * Once cancelled is set, start and bitmap events are dropped; failures are always ignored.
     */
    public boolean cancelled = false;

    public abstract void onBitmap(Bitmap bitmap);

    public abstract void onStarted();

    @Override
    public void onLoadStarted(Drawable errorDrawable) {
        if (!this.cancelled) {
            onStarted();
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadInfo loadInfo) {
        if (!this.cancelled) {
            onBitmap(bitmap);
        }
    }
}

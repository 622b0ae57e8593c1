/*
 * Picasso target that passes load start and a loaded bitmap to subclass hooks unless cancelled is
 * set. Failures are always ignored.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class ImageRequest2 implements Target {
    /**
     * Setting this to true drops every later onStarted and onBitmap call; nothing here resets it.
     */
    public boolean cancelled = false;

    public abstract void onBitmap(Bitmap bitmap);

    public abstract void onStarted();

    @Override
    public void onPrepareLoad(Drawable errorDrawable) {
        if (!this.cancelled) {
            onStarted();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadInfo) {
        if (!this.cancelled) {
            onBitmap(bitmap);
        }
    }
}

/*
 * Turns a MediaBrowserCompat.MediaItem result into a Parcel for ItemResultCallback. A null item is
 * passed on as null; otherwise the item is written into a freshly obtained parcel.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

public class MediaItemCallback extends MediaBrowserServiceCompat.i {
    public final ItemResultCallback callback;

    public MediaItemCallback(MediaBrowserServiceCompat.e extra1, Object extra2, ItemResultCallback callback) {
        super(extra2);
        this.callback = callback;
    }

    @Override
    public void a(Object item) {

        // The cast throws ClassCastException if the result is any other non-null type.
        MediaBrowserCompat.MediaItem mediaItem = (MediaBrowserCompat.MediaItem) item;
        if(mediaItem == null) {
            this.callback.onResult(null);
        } else {
            // The obtained parcel is not recycled here. The callback receives it.
            Parcel parcel = Parcel.obtain();
            mediaItem.writeToParcel(parcel, 0);
            this.callback.onResult(parcel);
        }
    }
}

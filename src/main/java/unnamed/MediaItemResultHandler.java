/*
 * Handles a media browser result: each media item is written into its own Parcel, and the list of
 * parcels goes to the result callback. A null item list is passed on as null, so the callback can
 * tell a missing result from an empty one.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaItemResultHandler extends MediaBrowserServiceCompat.i {
    public final MediaResultCallback resultCallback;

    public MediaItemResultHandler(MediaBrowserServiceCompat.d d, Object obj, MediaResultCallback mediaResultCallback) {
        super(obj);
        this.resultCallback = mediaResultCallback;
    }

    @Override
    public void a(Object obj) {
        List<Parcel> arrayList;
        List list = (List) obj;
        if (list != null) {
            arrayList = new ArrayList<>();
            for (MediaBrowserCompat.MediaItem mediaItem : (List<MediaBrowserCompat.MediaItem>) list) {
                Parcel obtain = Parcel.obtain();
                // The parcels are not recycled here; the callback receives them still filled.
                mediaItem.writeToParcel(obtain, 0);
                arrayList.add(obtain);
            }
        } else {
            arrayList = null;
        }
        this.resultCallback.deliver(arrayList);
    }
}

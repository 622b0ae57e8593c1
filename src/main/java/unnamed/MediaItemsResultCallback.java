/*
 * Converts the list of MediaItem objects delivered to this Result into one Parcel per item. That
 * list goes to a ResultHolder together with the result's flags, and a null list is passed on as
 * null rather than as an empty list.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MediaItemsResultCallback extends MediaBrowserServiceCompat.Result {
    public final MediaResultReceiver.ResultHolder callback;

    public MediaItemsResultCallback(MediaBrowserServiceCompat.f service, Object o, MediaResultReceiver.ResultHolder resultHolder) {
        super(o);

        this.callback = resultHolder;
    }

    @Override
    public void onResultSent(Object o) {
        List<MediaBrowserCompat.MediaItem> _m = (List<MediaBrowserCompat.MediaItem>) o;

        List<Parcel> p = null;

        if (_m != null) {
            p = new ArrayList<>();
            for (MediaBrowserCompat.MediaItem mediaItem : _m) {
                // The obtained Parcels are not recycled here; they go to the holder inside the
                // list.
                Parcel mediaParcel = Parcel.obtain();
                mediaItem.writeToParcel(mediaParcel, 0);
                p.add(mediaParcel);
            }
        }
        callback.sendResult(p, mFlags);
    }
}

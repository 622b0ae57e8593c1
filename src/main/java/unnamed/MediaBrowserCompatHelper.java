/*
 * Bridges the platform MediaBrowserService to a compat service. create builds a service whose
 * onLoadChildren wraps the platform result in a ResultHolder and passes it on; the ResultHolder
 * later receives parcelled items plus a flag, writes the flag into the platform result by
 * reflection and sends the rebuilt MediaItems.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MediaBrowserCompatHelper  {
    public static Field flagsField;

    static {
        // Looked up once when the class loads; if the field is absent the exception is ignored and
        // flagsField stays null.
        try {
            flagsField = MediaBrowserService.Result.class.getDeclaredField("mFlags");
            flagsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
    }

    public interface ServiceProvider extends ExtendedCallback {
    }

    public static Object create(Context context, ServiceProvider provider) {
        return new MediaBrowserServiceImpl(context, provider);
    }

    static class MediaBrowserServiceImpl extends BrowserServiceAdapter {
        public MediaBrowserServiceImpl(Context context, ServiceProvider provider) {
            super(context, provider);
        }

        @Override
        public void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
            MediaSessionCompat.a(options);
            ((MediaBrowserServiceCompat.f) serviceProxy).a(parentId, new ResultHolder(result), options);
        }
    }

    public static class ResultHolder {
        public MediaBrowserService.Result result;

        public ResultHolder(MediaBrowserService.Result result) {
            this.result = result;
        }

        public void sendResult(List<Parcel> list, int flag) {
            try {
                flagsField.setInt(result, flag);
            } catch (IllegalAccessException e) {
            }
            List<MediaBrowser.MediaItem> items;
            // A null list is sent on as null, not as an empty list.
            if (list == null) {
                items = null;
            } else {
                // convert the list of Parcels to a list of MediaItems
                items = new ArrayList<MediaBrowser.MediaItem>();
                for (Parcel parcel : list) {
                    // Each parcel is rewound and read from the start, then recycled, so the caller
                    // must not use the parcels after sendResult.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            result.sendResult(items);
        }
    }
}

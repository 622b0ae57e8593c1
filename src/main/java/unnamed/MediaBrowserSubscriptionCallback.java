/*
 * Passes framework MediaBrowser subscription callbacks to the connection held by
 * MediaBrowserCallbackBase. Both children-loaded and error results run MediaSessionCompat.a on the
 * options, then forward the parent id and options to the connection's outer object. Children are
 * first converted with MediaBrowserCompat.MediaItem.a.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaBrowserSubscriptionCallback<T extends MediaBrowserConnection> extends MediaBrowserCallbackBase<T> {
    public MediaBrowserSubscriptionCallback(T inner) {
        super(inner);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        // connection must be a MediaBrowserCompat.k.b, or the cast below throws.
        MediaSessionCompat.a(options);
        ((MediaBrowserCompat.k.b)connection).this$0$.a(parentId, MediaBrowserCompat.MediaItem.a(children), options);
    }

    @Override
    public void onError(String parentId, Bundle options) {
        MediaSessionCompat.a(options);
        ((MediaBrowserCompat.k.b)connection).this$0$.a(parentId, options);
    }
}

/*
 * Media session callback that overrides nothing, so every callback keeps
 * MediaSessionCompat.Callback's default behavior.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public MediaSessionCallback(MediaSessionCompat mediaSession) {

    }
}

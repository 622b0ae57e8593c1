package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaSessionCallback3 extends MediaSessionCompat.a {

    /**
     * The session argument is neither stored nor used.
     */
    public MediaSessionCallback3(MediaSessionCompat mMediaSessionCompat) {
    }
}

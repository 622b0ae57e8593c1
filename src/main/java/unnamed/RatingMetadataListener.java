package unnamed;

import android.media.MediaMetadataEditor;
import android.media.Rating;
import android.media.RemoteControlClient;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Used to detect changes to the current metadata exposed by a legacy RemoteControlClient
 * and forwards that on to the active MediaSession.Callback.
 */
public class RatingMetadataListener implements RemoteControlClient.OnMetadataUpdateListener {
    /**
     * Receives the rating forwarded from the legacy client.
     */
    public final MediaSessionCompat.d callback;
    public RatingMetadataListener(MediaSessionCompat.d callback) {
        this.callback = callback;
    }
    @Override
    public void onMetadataUpdate(int field, Object object) {
        // Only user ratings are forwarded; other metadata fields are ignored.
        if (field == MediaMetadataEditor.RATING_KEY_BY_USER
                && object instanceof Rating) {
            // Forwards the rating as event 19 with -1 placeholders for the unused arguments.
            this.callback.a(19, -1, -1,
                RatingCompat.fromRating(object), null);
        }
    }
}

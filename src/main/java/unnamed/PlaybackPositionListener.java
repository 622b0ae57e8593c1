/*
 * Passes each playback position from the remote control client to the callback's a method as a
 * Long, together with the fixed values 18, -1 and -1.
 */
package unnamed;

import android.media.RemoteControlClient;
import android.support.v4.media.session.MediaSessionCompat;

public class PlaybackPositionListener implements RemoteControlClient.OnPlaybackPositionUpdateListener {
    public final MediaSessionCompat.c callback;

    public PlaybackPositionListener(MediaSessionCompat.c callback) {
        this.callback = callback;
    }

    @Override
    public void onPlaybackPositionUpdate(long j) {
        this.callback.a(18, -1, -1, Long.valueOf(j), null);
    }
}

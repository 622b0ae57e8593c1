/*
 * Reports a PlayService's playback position to registered listeners once a second. Each run sends
 * playService.getCurrentPosition() to every listener and posts itself again 1000 ms later, so a
 * single outside post starts the loop and cancel stops it by removing pending posts.
 */
package unnamed;

import android.os.Handler;

import ir.zennetro.mybook.audioBook.PlayService;

import java.util.ArrayList;

public class PlayProgressUpdater implements Runnable {
    public Handler handler;
    public PlayService playService;
    public ArrayList<ProgressListener> listeners = new ArrayList<>();

    public PlayProgressUpdater(PlayService playService) {
        if (this.playService != playService) {
            this.playService = playService;
        }
        // new Handler() binds to the constructing thread's Looper, so this must be created on a
        // thread that has one, and listeners are then called on that thread.
        handler = new Handler();
    }

    public PlayProgressUpdater cancel() {
        if (handler == null) {
            return this;
        }
        handler.removeCallbacks(this);
        return this;
    }

    @Override
    public void run() {
        for (ProgressListener listener : listeners) {
            listener.onProgress(playService.getCurrentPosition());
        }

        if (handler != null) {
            handler.postDelayed(this, 1000); // every second
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}

/*
 * Tracks the file being played so it can show the remaining listening time. While tracking is on,
 * a file is set and a callback is attached, progress updates become a formatted remainder passed
 * to the sleep timer callback. A loading or preparing state for a file other than the tracked one
 * clears everything through resetPlayback.
 */
package unnamed;

import android.os.CountDownTimer;

import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class PlaybackController implements PlayService.PlaybackListener, PlayProgressUpdater.ProgressListener {
    public PlayService.SleepTimerCallback callback;
    public PlayService playService;
    public BookFile currentFile;
    public CountDownTimer sleepTimer;
    public long lastPosition = 0;
    // milliseconds left on the sleep countdown, kept by SleepCountDownTimer
    public long remaining = 0;
    public boolean tracking = false;

    public PlaybackController(PlayService playService) {
        this.playService = playService;
    }

    /**
     * Cancels any running countdown and turns tracking off, so later progress updates show nothing
     * until tracking is set again.
     */
    public void resetPlayback() {
        if (sleepTimer != null)
            sleepTimer.cancel();
        lastPosition = 0;
        tracking = false;
        currentFile = null;
        if (callback != null)
            callback.reset();
    }

    @Override
    public void onPlaybackStateChanged(BookWrapper book, final BookFile file, int audioPosition, int state) {
        switch (state) {
            case 5: // loading
                // Files are compared by id, so a state change for the same file keeps the current
                // tracking.
                if (tracking && currentFile != null && file.id != currentFile.id) {
                    StringUtils.newBuilder("[STATE_LOADING] File changed: ").append(
                            currentFile.id).append(" >>> ").append(file.id).toString();
                    resetPlayback();
                }
                break;
            case 0: // preparing
                if (tracking && currentFile != null && file.id != currentFile.id) {
                    StringUtils.newBuilder("[STATE_PREPARING] File changed: ").append(
                            currentFile.id).append(" >>> ").append(file.id).toString();
                    resetPlayback();
                }
                break;
        }
    }

    @Override
    public void onProgress(int currentPosition) {
        if (tracking && currentFile != null && callback != null) {
            // When the duration is 0, nothing is sent to the callback.
            if (playService.getDuration() == 0)
                return;
            // The time left is divided by the playback speed: a 600000 ms file at position 420000
            // ms and speed 1.5 gives 180000 / 1.5 = 120000 ms.
            String remaining = PersianDigits.formatTime((long) (Math.max(playService.getDuration() - currentPosition, 0) / playService.getSpeed()));
            callback.setRemainder(remaining);
        }
    }

}

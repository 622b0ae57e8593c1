/*
 * Pushes each new progress value to the player's progress bar and notification seek bar, and
 * updates the time text.
 */
package unnamed;

public class BookChangeListener implements PlayProgressUpdater.ProgressListener {
    public final PlayerView controller;

    public BookChangeListener(PlayerView controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(int newProgress) {
        controller.progressBar.setProgress(newProgress);
        controller.bottomNotification.setSeekBarProgress(newProgress);
        // Progress is divided by speed and truncated, e.g. 120 at speed 2.0 gives 60 seconds.
        controller.currentTimeText.setText(PersianDigits.format(PersianDigits.formatSeconds((long) (newProgress / controller.speed))));
    }
}

package unnamed;

import android.widget.SeekBar;

/**
 * Position bar of the player. While the user drags, service progress stops moving the bar and the
 * elapsed time follows the finger; on release the service seeks there.
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerView owner;
    public final PlayProgressUpdater.ProgressListener progressListener;

    public ProgressSeekListener(PlayerView owner, PlayProgressUpdater.ProgressListener progressListener) {
        this.owner = owner;
        this.progressListener = progressListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // shown in listening time, like the other time labels
            owner.currentTimeText.setText(PersianDigits.toPersian(PersianDigits.formatTime((long) (progress / owner.speed))));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.service.removeProgressListener(progressListener);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.service.seek(seekBar.getProgress());
        owner.bottomNotification.setSeekBarProgress(seekBar.getProgress());
        owner.service.addProgressListener(progressListener);
    }
}

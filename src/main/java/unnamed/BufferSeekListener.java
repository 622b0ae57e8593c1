package unnamed;

import android.widget.SeekBar;

/**
 * Volume bar of the player: moving it sets the music stream volume.
 */
public class BufferSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerView owner;

    public BufferSeekListener(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            owner.service.setVolume(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

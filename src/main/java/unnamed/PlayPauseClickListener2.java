package unnamed;

import android.view.View;

/**
 * Play/pause button of the full player.
 */
public class PlayPauseClickListener2 implements View.OnClickListener {
    public final PlayerView owner;

    public PlayPauseClickListener2(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.service.togglePlayPause();
    }
}

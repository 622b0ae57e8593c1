package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the player's position bar from being dragged while no file is ready to seek in.
 */
public class ProgressTouchListener implements View.OnTouchListener {
    public final PlayerView owner;

    public ProgressTouchListener(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consuming the touch blocks the seek bar
        return !owner.ready;
    }
}

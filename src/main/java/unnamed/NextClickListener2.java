/*
 * Calls playNext on the owning PlayerView's service for every click on the view this listener is
 * attached to.
 */
package unnamed;

import android.view.View;

/**
 * Forwards every click to owner.service.playNext().
 */
public class NextClickListener2 implements View.OnClickListener {
    public final PlayerView owner;

    public NextClickListener2(PlayerView playerView) {
        owner = playerView;
    }

    @Override public void onClick(View v) {
        owner.service.playNext();
    }
}

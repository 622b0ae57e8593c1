package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

/**
 * Posted once the player is built over a running service: the bottom bar comes back unless the
 * sheet is open, and both position bars are set to the current position.
 */
public class DelayedRefreshTask implements Runnable {
    public final PlayerView owner;

    public DelayedRefreshTask(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean expanded = owner.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        owner.bottomNotification.setVisibility(expanded ? View.GONE : View.VISIBLE);
        int position = owner.service.getCurrentPosition();
        owner.progressBar.setProgress(position);
        owner.bottomNotification.setSeekBarProgress(position);
        owner.updateTimeDisplay();
    }
}

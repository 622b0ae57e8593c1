/*
 * Progress tick for PlayerControlView: each run refreshes the progress display, then reposts the
 * view's update action while the player is playing, the view is attached and no drag is under way.
 */
package unnamed;

import ir.zennetro.presentation.components.videoPlayer.PlayerControlView;

public class ProgressUpdateRunnable implements Runnable {

    public final PlayerControlView view;

    public ProgressUpdateRunnable(PlayerControlView controlView) {
        view = controlView;
    }

    @Override
    public void run() {
        int mTouchingTrackingPosition = PlayerControlView.updateProgress(view);
        if (!PlayerControlView.isDragging(view) && PlayerControlView.isAttached(view) && PlayerControlView.getPlayer(view) != null && PlayerControlView.getPlayer(view).isPlaying()) {
            PlayerControlView playerControlView = view;
            // The delay aligns ticks with whole thousands: a position of 2350 gives 1000 - 350 =
            // 650, so the next tick comes when the position reaches the next multiple of 1000.
            playerControlView.postDelayed(PlayerControlView.getUpdateProgressAction(playerControlView), 1000 - (mTouchingTrackingPosition % 1000));
        }
    }
}

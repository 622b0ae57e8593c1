/*
 * Runnable that hides a PlayerControlView, so the hide can be scheduled on a handler instead of
 * run at once.
 */
package unnamed;

import ir.zennetro.presentation.components.videoPlayer.PlayerControlView;

public class PlayerControlHider implements Runnable {
    public final PlayerControlView controlView;

    public PlayerControlHider(PlayerControlView view) {
        this.controlView = view;
    }

    @Override
    public void run() {
        this.controlView.hide();
    }
}

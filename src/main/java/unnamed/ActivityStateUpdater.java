/*
 * When run, syncs the main activity's player UI with its playback state. If playback is ready, it
 * starts a bound service that is not playing and hides the player panel. Otherwise it shows the
 * panel when the bound service is idle. It then collapses or expands the sliding panel.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;

public class ActivityStateUpdater implements Runnable {
    public final MainActivity activity;

    public ActivityStateUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getPlaybackState().isReady()) {
            if (MainActivity.isPlayerBound(activity) && !MainActivity.getPlayService(activity).isPlaying())
                MainActivity.getPlayService(activity).play();
            activity.hidePlayerPanel();
        } else if (MainActivity.isPlayerBound(activity) && !MainActivity.getPlayService(activity).isPlaying())
            activity.showPlayerPanel();

        // A missing sliding panel skips this step entirely.
        if (MainActivity.getSlidingPanel(activity) != null) {
            // Only status 3 collapses the panel; every other status expands it.
            if (activity.getPlaybackState().getStatus() == 3) {
                MainActivity.getSlidingPanel(activity).collapse();
            } else {
                MainActivity.getSlidingPanel(activity).expand();
            }
        }
    }
}

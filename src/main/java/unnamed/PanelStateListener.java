/*
 * Keeps the player's bottom notification and speed button in step with the sliding panel's motion
 * and state.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.os.Handler;
import android.view.View;

import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

public class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final PlayerView owner;

    public PanelStateListener(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelSlide(View view, float v) {
        // While sliding, the notification is shown and its alpha is set to 1 - v. For example, v =
        // 0.25 gives alpha 0.75, and v = 1 gives fully transparent.
        owner.bottomNotification.setVisibility(View.VISIBLE);
        ViewCompat.setAlpha(owner.bottomNotification, 1 - v);
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState panelState1) {
        // the new state is told apart by its position in SlidingUpPanelLayout.PanelState
        switch (panelState1.ordinal()) {
            // Ordinal 0 hides the notification and shows the speed button. Every other listed
            // state hides the speed button, except ordinal 3.
            case 0:
                owner.bottomNotification.setVisibility(View.GONE);
                owner.speedButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                owner.speedButton.setVisibility(View.GONE);
                owner.collapseSheet();
                break;
            case 2:
                // Ordinal 2 forces the panel straight back to COLLAPSED.
                owner.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                owner.speedButton.setVisibility(View.GONE);
                break;
            case 3:
                // Ordinal 3 posts the collapse to the current thread's looper instead of doing it
                // inside this callback.
                new Handler().post(new PanelCollapseTask(this));
                break;
            case 4:
                owner.speedButton.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }
}

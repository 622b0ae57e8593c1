/*
 * Runnable that, when run, sets the panel held in the given PanelStateListener's owner field to
 * the COLLAPSED state.
 */
package unnamed;

import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

public class PanelCollapseTask implements Runnable {

    public final PanelStateListener owner;

    public PanelCollapseTask(PanelStateListener playerPanelCollapsedListener) {
        this.owner = playerPanelCollapsedListener;
    }

    @Override
    public void run () {
        owner.owner.setPanelState (SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}

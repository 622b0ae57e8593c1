/*
 * Keeps the activity's tab bar in step with the sliding player panel. While the panel slides, the
 * tab bar is pushed down. On state changes, the tab bar's offset is reset or a pending collapse is
 * completed.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

public class PlayerPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

	public final MservicesActivity activity;

	public PlayerPanelListener(MservicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		// Negative offsets are ignored, so this method never moves the tab bar above its resting
		// position.
		if (slideOffset < 0)
			return;

		if (MservicesActivity.isTabBarVisible(activity) && MservicesActivity.isPlayerPanelShown(activity)) {
			// The shift is the tab bar height times the offset. For example, a 56-pixel bar at
			// offset 0.5 moves down 28 pixels.
			MservicesActivity.getTabBar(activity).setTranslationY(activity.getResources().getDimension(DimenRes.tab_bar_height) * slideOffset);

		}
	}

	@Override
	public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
		// A collapse the activity flags as in progress is completed first. Otherwise, with the tab
		// bar visible, its offset is reset on collapse while the player is shown, and on every
		// state change while it is not.
		if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && MservicesActivity.isPanelCollapsing(activity)) {
			activity.collapsePlayerPanel();
		} else if (!MservicesActivity.isTabBarVisible(activity)) {
		} else if (MservicesActivity.isPlayerPanelShown(activity)) {
			if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
				MservicesActivity.getTabBar(activity).setTranslationY(0);
			}
		} else {
			MservicesActivity.getTabBar(activity).setTranslationY(0);
		}
	}

}

package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

/**
 * Moves the tab bar along with the sliding player panel.
 */
public class PlayerPanelListener implements SlidingUpPanelLayout.c {

	public final MservicesActivity activity;

	public PlayerPanelListener(MservicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(View panel, float slideOffset) {
		// Negative offsets are ignored. For example, an offset of 0.5 pushes an attached tab bar
		// down by half its height.
		if (slideOffset < 0)
			return;

		if (MservicesActivity.hasTabBar(activity) && MservicesActivity.isTabBarAttachedToPanel(activity)) {
			MservicesActivity.getTabBar(activity).setTranslationY(activity.getResources().getDimension(DimenRes.tab_bar_height) * slideOffset);

		}
	}

	@Override
	public void a(View panel, SlidingUpPanelLayout.d previousState, SlidingUpPanelLayout.d newState) {
		// Collapsing with the hide flag set hides the panel. Otherwise a detached tab bar is reset
		// on every state change, and an attached one only on collapse.
		if (newState == SlidingUpPanelLayout.d.COLLAPSED && MservicesActivity.shouldHidePanelOnCollapse(activity)) {
			activity.hidePanel();
		} else if (!MservicesActivity.hasTabBar(activity)) {
		} else if (MservicesActivity.isTabBarAttachedToPanel(activity)) {
			if (newState == SlidingUpPanelLayout.d.COLLAPSED) {
				MservicesActivity.getTabBar(activity).setTranslationY(0);
			}
		} else {
			MservicesActivity.getTabBar(activity).setTranslationY(0);
		}
	}

}

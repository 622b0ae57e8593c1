package unnamed;

import android.view.ViewTreeObserver;

// Re-shows the popup while its anchor is visible, dismisses it otherwise.
public class PopupLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

	public final GlobalLayoutWatcher popup;

	public PopupLayoutListener2(GlobalLayoutWatcher watcher) {
		popup = watcher;
	}

	@Override
	public void onGlobalLayout() {
		// Modal popups are left alone. A showing non-modal popup is re-shown on each layout pass
		// while its anchor is visible, and dismissed once the anchor is null or hidden.
		if (popup.isShowing() && !popup.popupWindow.isModal()) {
			if (popup.anchorView != null && popup.anchorView.isShown())
				popup.popupWindow.show();
			else
				popup.dismiss();
		}
	}

}

/*
 * Keeps a shown cascading menu in step with layout changes: it closes the menu when its anchor is
 * gone or hidden, and otherwise calls update on every entry's popup.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CascadingMenuPopup innerPopup;

    public PopupLayoutListener(CascadingMenuPopup innerPopup) {
        this.innerPopup = innerPopup;
    }

    @Override
    public void onGlobalLayout() {
        if (!innerPopup.isShowing()) {
            return;
        }

        // Nothing happens when there are no entries or the first popup sits above its anchor.
        if (innerPopup.entries.size() > 0 &&
            !innerPopup.entries.get(0).popup.isAboveAnchor()) {
            final View anchor = innerPopup.anchorView;
            if (anchor == null || !anchor.isShown()) {
                innerPopup.dismiss();
            } else {
                // Recompute window size and position
                for (CascadingMenuPopup.MenuEntry entry : innerPopup.entries) {
                    entry.popup.update();
                }
            }
        }
    }
}

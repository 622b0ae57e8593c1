package unnamed;

import android.widget.PopupWindow;

/**
 * Forwards popup dismissal to the host so it can react once the popup closes.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHost host;

    public PopupDismissListener(PopupHost host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        this.host.onPopupDismissed();
    }
}

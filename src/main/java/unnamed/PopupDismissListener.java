package unnamed;

import android.widget.PopupWindow;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Forwards popup dismissal to the host so it can react once the popup closes.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BookDetailsFragment host;

    public PopupDismissListener(BookDetailsFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        // the overlay is reset however the popup went (back, outside touch); dismissing again
        // inside this call does nothing
        this.host.hideMenuPopup();
    }
}

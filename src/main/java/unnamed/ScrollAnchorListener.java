package unnamed;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertController;
import android.view.View;

/**
 * Scroll listener of an alert dialog's NestedScrollView that holds two views.
 */
public class ScrollAnchorListener implements NestedScrollView.b {

    public final View firstView;
    public final View secondView;

    /**
     * The alert controller argument is not stored; only the two views are kept.
     */
    public ScrollAnchorListener(AlertController alertController, View v, View mNavBar) {
        this.firstView = v;
        this.secondView = mNavBar;
    }
}

/*
 * Forwards every scroll of a list view to the static AlertController.a, together with two views
 * kept from construction; scroll-state changes do nothing.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AbsListView;

public class AlertScrollListener implements AbsListView.OnScrollListener {
    public final View secondView;
    public final View topView;

    /**
     * Keeps the views in order, the first as topView and the second as secondView, which is the
     * order onScroll passes them on.
     */
    public AlertScrollListener(AlertController alertController, View view, View view2) {
        this.topView = view;
        this.secondView = view2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AlertController.a(view, this.topView, this.secondView);
    }
}

/*
 * Deferred call that updates the scroll indicators of an alert's panel and button bar through
 * AlertController.manageScrollIndicators, using the controller and views captured at construction.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;

public class AlertPanelRunnable implements Runnable {
    public final AlertController controller;
    public final View panelView;
    public final View buttonBar;

    @Override
    public void run() {
        AlertController.manageScrollIndicators(controller.A, panelView, buttonBar);
    }

    public AlertPanelRunnable(AlertController controller, View panelView, View buttonBar) {
        this.controller = controller;
        this.panelView = panelView;
        this.buttonBar = buttonBar;
    }
}

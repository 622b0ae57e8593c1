/*
 * Runnable that calls PanelHost.Updater.update on the held updater with all three boolean flags
 * set to false.
 */
package unnamed;

public class PanelUpdateRunnable implements Runnable {
    public final PanelHost.Updater updater;

    public PanelUpdateRunnable(PanelHost.Updater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        PanelHost.Updater.update(this.updater, false, false, false);
    }
}

package unnamed;

import android.support.v7.widget.ActionBarOverlayLayout;

/**
 * Stops running hide offset animations and animates the action bar back to its resting position.
 */
public class ActionBarOverlayRunnable implements Runnable {

    public final ActionBarOverlayLayout actionBarOverlayLayout;

    public ActionBarOverlayRunnable(ActionBarOverlayLayout overlay) {
        actionBarOverlayLayout = overlay;
    }

    @Override
    public void run() {
        actionBarOverlayLayout.h();
        // Translation 0 returns the view to its untranslated position; the returned animator is
        // kept in the layout's field x.
        actionBarOverlayLayout.x = actionBarOverlayLayout.e.animate().translationY(0f)
              .setListener(actionBarOverlayLayout.y);
    }

}

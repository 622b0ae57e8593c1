/*
 * Runnable that hides the held view with GONE, so the view also stops taking layout space.
 */
package unnamed;

import android.view.View;

public class HideViewRunnable implements Runnable {

    public final HideableView view;

    public HideViewRunnable(HideableView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}

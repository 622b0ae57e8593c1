/*
 * Adapts a view's ViewOverlay to ViewEventListener, passing drawables straight through to add and
 * remove on the overlay captured at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayWrapper implements ViewEventListener {
    public final ViewOverlay overlay;

    public ViewOverlayWrapper(View host) {
        this.overlay = host.getOverlay();
    }
    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }
    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}

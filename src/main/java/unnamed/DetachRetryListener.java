/*
 * Reattaches an OverlayManager.OverlayView after its view leaves the window, provided the owner
 * asks for it and the hosting activity is neither finishing nor destroyed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

public class DetachRetryListener implements View.OnAttachStateChangeListener {
    public final OverlayManager.OverlayView owner;

    public DetachRetryListener(OverlayManager.OverlayView owner) {
        this.owner = owner;
    }

    @TargetApi(17)
    @Override
    public void onViewDetachedFromWindow(View v) {
        // the label is evaluated but not used further
        (new Object[1])[0] = OverlayManager.OverlayView.getLabel(this.owner);
        // The detached view is stored on the owner before the reattach check runs.
        OverlayManager.OverlayView.setDetachedView(this.owner, v);
        if (OverlayManager.OverlayView.shouldReattach(this.owner)) {
            // The owner's context must be an Activity; any other context throws ClassCastException
            // here.
            Activity activity = (Activity) this.owner.getContext();
            if (activity != null) {
                if (activity.isFinishing()) {
                    (new Object[1])[0] = OverlayManager.OverlayView.getLabel(this.owner);
                } else if (Build.VERSION.SDK_INT < 17) {
                    // Activity.isDestroyed exists only from API 17, so older devices reattach
                    // after just the finishing check.
                    OverlayManager.OverlayView.reattach(this.owner, false, false, true);
                } else if (!activity.isDestroyed()) {
                    OverlayManager.OverlayView.reattach(this.owner, false, false, true);
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }
}

/*
 * When the animator it listens to ends, passes null to remove the view's clip bounds, so the whole
 * view draws again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

public class ClearClipRectListener extends AnimatorListenerAdapter {
    public final View view;


    public ClearClipRectListener(AnimatedRevealHost host, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewCompatUtils.setClipBounds(view, (Rect) null);
    }
}

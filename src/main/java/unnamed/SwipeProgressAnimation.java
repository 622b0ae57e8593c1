/*
 * Animation that drives a SwipeRefreshLayout's progress downward while it runs.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeProgressAnimation extends Animation {
    public final SwipeRefreshLayout swipeLayout;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Inverts the timeline so progress falls from 1 to 0: at interpolatedTime 0 it is 1, at
        // 0.25 it is 0.75, and at 1 it is 0.
        float targetScale = 1 - interpolatedTime;
        swipeLayout.setAnimationProgress(targetScale);
    }
}

/*
 * Drives a SwipeRefreshLayout animation from its field z down to zero. At time t the progress is z
 * − z·t, so z = 1 and t = 0.25 gives 0.75; t is also passed to the layout's c.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeRefreshAnimation2 extends Animation {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation2(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float startScale = this.layout.z;
        this.layout.setAnimationProgress(-startScale * interpolatedTime + startScale);
        this.layout.c(interpolatedTime);
    }
}

/*
 * An animation whose every frame hands the interpolated time to the swipe-refresh layout's
 * setAnimationProgress. The layout's progress therefore follows this animation's duration and
 * interpolator.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeRefreshAnimation extends Animation {

	public final SwipeRefreshLayout refreshLayout;

	public SwipeRefreshAnimation(SwipeRefreshLayout layout) {
		this.refreshLayout = layout;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		refreshLayout.setAnimationProgress(interpolatedTime);
	}

}

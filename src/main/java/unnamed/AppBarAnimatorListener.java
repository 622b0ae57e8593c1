/*
 * Relays each animation frame's value to the app bar behavior's c method, together with the
 * coordinator layout and app bar fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

public class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout layout;
    public final AppBarLayout appBar;

    public AppBarAnimatorListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout layout,
                                  AppBarLayout appBar) {
        this.behavior = behavior;
        this.layout = layout;
        this.appBar = appBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator yields Integer values, as an int animator does; any other
        // type throws ClassCastException.
        behavior.c(layout, appBar, (Integer) animation.getAnimatedValue());
    }
}

/*
 * Animation listener that makes the given activity's tab bar INVISIBLE (value 4) when the
 * animation ends, so the bar keeps its layout space; start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.presentation.components.MservicesActivity;

public class ActivityHideAnimationListener implements Animation.AnimationListener {
    public final MservicesActivity activity;

    public ActivityHideAnimationListener(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MservicesActivity.getTabBar(this.activity).setVisibility(4);
    }
}

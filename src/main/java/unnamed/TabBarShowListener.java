/*
 * Animation callback tied to one activity whose tab bar it reveals; only the start event acts,
 * while the end and repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Makes the tab bar visible when its slide-in animation starts.
 */
public class TabBarShowListener implements Animation.AnimationListener {
    public final MservicesActivity activity;

    public TabBarShowListener(MservicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // This is done at the start rather than the end, so the bar is drawn while the animation
        // runs.
        MservicesActivity.getTabBar(this.activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}

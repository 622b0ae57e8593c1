/*
 * Animation callback tied to one action bar; only the end event acts, while start and repeat are
 * empty.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Clears the action bar title once its fade-out has finished.
 */
public class TitleFadeOutListener implements Animation.AnimationListener {
    public final BaseActionBar actionBar;

    public TitleFadeOutListener(BaseActionBar baseActionBar) {
        this.actionBar = baseActionBar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared after the fade rather than before, so the old title stays visible while it
        // fades.
        BaseActionBar.getTitleView(this.actionBar).setText("");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

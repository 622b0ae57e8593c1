/*
 * When an animation on the mini player ends, shows its title, time text and footer, and fades the
 * title and time in from alpha 0 to 1 over 400 ms. The footer appears at once, with no fade. The
 * start and repeat callbacks are empty.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeInAnimationListener implements Animation.AnimationListener {
    public final MiniPlayerView owner;

    public FadeInAnimationListener(MiniPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(400L);
        owner.titleText.setVisibility(View.VISIBLE);
        owner.timeText.setVisibility(View.VISIBLE);
        View local = owner.footer;
        local.setVisibility(View.VISIBLE);
        owner.titleText.startAnimation(fadeInAnimation);
        owner.timeText.startAnimation(fadeInAnimation);
        // Only an INVISIBLE action view is shown and faded in; a GONE one stays hidden.
        if (owner.playerControls.actionView.getVisibility() == View.INVISIBLE) {
            owner.playerControls.actionView.setVisibility(View.VISIBLE);
            owner.playerControls.actionView
                    .startAnimation(fadeInAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

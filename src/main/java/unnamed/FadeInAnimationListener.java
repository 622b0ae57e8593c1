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
        // One animation object is shared by the title, time and controls views, so all three fade
        // in together over 400 ms.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(400L);
        // Views must be made visible before the animation starts, or the fade would run on hidden
        // views.
        MiniPlayerView.getTitleText(owner).setVisibility(View.VISIBLE);
        MiniPlayerView.getTimeText(owner).setVisibility(View.VISIBLE);
        View local = MiniPlayerView.getFooter(owner);
        local.setVisibility(View.VISIBLE);
        MiniPlayerView.getTitleText(owner).startAnimation(fadeInAnimation);
        MiniPlayerView.getTimeText(owner).startAnimation(fadeInAnimation);
        // Controls fade in only when they are INVISIBLE; a GONE or already visible controls view
        // is left as it is.
        if (MiniPlayerView.getPlayerControls(owner).controlsView.getVisibility() == View.INVISIBLE) {
            MiniPlayerView.getPlayerControls(owner).controlsView.setVisibility(View.VISIBLE);
            MiniPlayerView.getPlayerControls(owner).controlsView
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

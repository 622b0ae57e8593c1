package unnamed;

import android.animation.ValueAnimator;

/**
 * Sets the host's scrim alpha to the animated value.
 */
public class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
     public final ScrimLayout host;

     public ScrimAlphaListener(ScrimLayout host) {
         this.host = host;
     }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        host.setScrimAlpha((Integer) animation.getAnimatedValue());
    }
}

/*
 * Animation listener that hides the host activity's page-info container once the animation ends.
 * Its start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class TocAnimationListener implements Animation.AnimationListener {
    public final SeekBarTouchListener host;


    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public TocAnimationListener(SeekBarTouchListener host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The container is reached through the host's activity field, so both must still be set
        // when the animation ends.
        this.host.activity.frameEpubPageInfoContainer.setVisibility(View.GONE);
    }
}

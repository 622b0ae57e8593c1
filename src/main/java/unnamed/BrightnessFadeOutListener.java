/*
 * Hides the ReaderPanel host's centre brightness view once the animation it listens to ends.
 * INVISIBLE keeps the view's layout space, and start and repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class BrightnessFadeOutListener implements Animation.AnimationListener {
    public final ReaderPanel owner;

    public BrightnessFadeOutListener(ReaderPanel readerPanel) {
        owner = readerPanel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.host.centerBrightnessView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

/*
 * Finishes a MiniPlayerView's closing animation. When the animation ends it refreshes the view's
 * layout and then detaches the view's play and sync listeners, in that order; start and repeat
 * events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

public class AnimationEndCleanupListener implements Animation.AnimationListener {

    public final MiniPlayerView owner;

    public AnimationEndCleanupListener(MiniPlayerView miniPlayerView) {
        owner = miniPlayerView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.refreshLayout();
        MiniPlayerView.removePlayListener(owner);
        MiniPlayerView.removeSyncListener(owner);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}

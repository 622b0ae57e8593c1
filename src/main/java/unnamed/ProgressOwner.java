package unnamed;

import android.view.animation.Animation;

/**
 * End of the image header's slide from the anchor: the list then grows to the full height, and
 * as it starts the list is shown and the header moved into it.
 */
public class ProgressOwner implements Animation.AnimationListener {
    public final EssayListFragment fragment;

    public ProgressOwner(EssayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        EssayListFragment.runSlideOut(fragment, new ShowViewRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

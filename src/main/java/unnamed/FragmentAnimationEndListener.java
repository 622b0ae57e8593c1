/*
 * Wraps a fragment animation listener. When the animation ends, the wrapped listener is told
 * first, and then an EndRunnable is posted to the container view's message queue.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManagerImpl;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class FragmentAnimationEndListener extends FragmentManagerImpl.AnimationListenerWrapper {
    public final FragmentManagerImpl manager;
    public final ViewGroup container;
    public final Fragment fragment;

    public FragmentAnimationEndListener(FragmentManagerImpl fragmentManagerImpl,
                                        Animation.AnimationListener animationListener,
                                        ViewGroup viewGroup, Fragment fragment) {
        super(animationListener);
        this.manager = fragmentManagerImpl;
        this.container = viewGroup;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation.AnimationListener animationListener = this.mWrapped;
        // The wrapped listener is optional; a null one is skipped.
        if (animationListener != null) {
            animationListener.onAnimationEnd(animation);
        }
        // Posting rather than running inline lets this end callback return before EndRunnable
        // runs.
        this.container.post(new EndRunnable(this));
    }
}

/*
 * Adapts an animator's start and end events to an AnimationCallback by calling onStarted and
 * onEnded; cancel and repeat events fall through to the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final AnimationCallback callback;

    public AnimationStateListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.callback.onStarted();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.onEnded();
    }
}

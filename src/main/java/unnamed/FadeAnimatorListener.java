/*
 * On start it makes the host's view visible (0 is View.VISIBLE). On end it restores full alpha,
 * unhooks itself from the fade animator and drops the host's reference to it.
 */
package unnamed;

import android.view.View;

public class FadeAnimatorListener extends AnimatorListenerBase {
    public final FadeHolder owner;

    public FadeAnimatorListener(FadeHolder fadeHolder) {
        this.owner = fadeHolder;
    }

    @Override // unnamed.AnimatorListenerBase
    public void onAnimationEnd(View view) {
        this.owner.host.animatedView.setAlpha(1.0f);
        this.owner.host.fadeAnimator.setListener(null);
        this.owner.host.fadeAnimator = null;
    }

    @Override // unnamed.AnimatorListenerBase
    public void onAnimationStart(View view) {
        this.owner.host.animatedView.setVisibility(0);
    }
}

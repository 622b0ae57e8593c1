/*
 * Animator callbacks that keep a FabVisibilityController's bookkeeping in step with a running
 * animation. At the start it makes the controller's view visible, records state 2 and stores the
 * animator. At the end it resets the state to 0 and drops the animator reference.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.FloatingActionButton;

public class FabAnimatorListener extends AnimatorListenerAdapter {
    public final FabVisibilityController owner;
    public final boolean show;
    public final FabVisibilityController.OnVisibilityChangedListener callback;
    public FabAnimatorListener(FabVisibilityController controller,
                               boolean show, FabVisibilityController.OnVisibilityChangedListener callback) {
        this.owner = controller;
        this.show = show;
        this.callback = callback;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        // 0 equals View.VISIBLE, so the view becomes visible as soon as the animation begins; show
        // is only passed through.
        owner.view.internalSetVisibility(0, show);
        owner.animState = 2;
        owner.currentAnimator = animator;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        // Resetting both fields together tells the controller that nothing is animating any more.
        owner.animState = 0;
        owner.currentAnimator = null;
        if (callback != null) {
            FloatingActionButton button = ((FabHolder) callback).fab;
            throw null;
        }
    }
}

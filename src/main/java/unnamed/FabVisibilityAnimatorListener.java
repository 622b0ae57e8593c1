/*
 * Animator listener that tracks one show or hide animation of a floating action button on its
 * controller. Start records the animator and sets the controller's animation state to 1. End sets
 * the state back to 0, clears the animator and, unless the run was cancelled, applies the final
 * visibility through the controller's helper.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.FloatingActionButton;

public class FabVisibilityAnimatorListener extends AnimatorListenerAdapter {
   /**
    * Set by onAnimationCancel and reset by onAnimationStart, so a reused listener judges only its
    * latest run.
    */
   public boolean cancelled;
   public final FabVisibilityController owner;
   public final FabVisibilityController.OnVisibilityChangedListener listener;
   public final boolean visible;

   public FabVisibilityAnimatorListener(FabVisibilityController owner, boolean visible, FabVisibilityController.OnVisibilityChangedListener listener) {
      this.owner = owner;
      this.visible = visible;
      this.listener = listener;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      this.cancelled = true;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      FabVisibilityController controller = this.owner;
      // State and animator are cleared on every end, cancelled or not, since Android calls
      // onAnimationEnd after onAnimationCancel as well.
      controller.animationState = 0;
      controller.currentAnimator = null;
      if(!this.cancelled) {
         this.owner.visibilityHelper.setVisibility(this.visible?8:4, this.visible);
         FabVisibilityController.OnVisibilityChangedListener visibilityListener = this.listener;
         if(visibilityListener != null) {
            FloatingActionButton button = ((FabHolder)visibilityListener).button;
            throw null;
         }
      }

   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.owner.visibilityHelper.setVisibility(0, this.visible);
      FabVisibilityController controller = this.owner;
      controller.animationState = 1;
      controller.currentAnimator = animator;
      this.cancelled = false;
   }
}

/*
 * Animator listener that reports the end of an animation to its BaseTransition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
  
  public final BaseTransition owner;
  
  public AnimatorEndListener(BaseTransition owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.onTransitionEnd();
    // Removing itself keeps a reused animator from calling onTransitionEnd again on a later run.
    animation.removeListener(this);
  }
}

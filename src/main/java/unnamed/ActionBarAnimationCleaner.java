/*
 * Animator listener that resets shared state on one ActionBarOverlayLayout when an animation
 * finishes: it sets the layout's x to null and its l to false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.ActionBarOverlayLayout;

public class ActionBarAnimationCleaner extends AnimatorListenerAdapter
{
    final public ActionBarOverlayLayout layout;

    public ActionBarAnimationCleaner(ActionBarOverlayLayout layout){
        this.layout=layout;
    }

    /**
     * Cancel and end both apply the same reset, so either way of finishing leaves the layout in
     * the same state.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        layout.x = null;
        layout.l=false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.x = null;
        layout.l=false;
    }
}

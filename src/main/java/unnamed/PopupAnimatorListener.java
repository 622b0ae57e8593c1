/*
 * Clears a popup window's stored animator when its animation ends or is cancelled; start and
 * repeat events do nothing.
 */
package unnamed;

import android.animation.Animator;

import ir.zennetro.presentation.views.ActionBarPopupWindow;

public class PopupAnimatorListener implements Animator.AnimatorListener {

    public final ActionBarPopupWindow window;

    public PopupAnimatorListener(ActionBarPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after a cancel, so the animator is set to null twice; the
        // second call only repeats the first.
        ActionBarPopupWindow.setAnimator(this.window, (Animator) null);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ActionBarPopupWindow.setAnimator(this.window, (Animator) null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

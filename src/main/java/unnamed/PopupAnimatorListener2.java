package unnamed;

import android.animation.Animator;

import ir.zennetro.presentation.views.ActionBarPopupWindow;

public class PopupAnimatorListener2 implements Animator.AnimatorListener {

    public final ActionBarPopupWindow window;

    public PopupAnimatorListener2(ActionBarPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * End and cancel run identical teardown. Exceptions from dismissWindow are dropped so that
     * finishDismiss still runs and focus stays off.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ActionBarPopupWindow.transitionAnimationEnd(window, null);
        window.setFocusable(false);
        try {
            ActionBarPopupWindow.dismissWindow(window);
        } catch (Exception e) {
        }
        ActionBarPopupWindow.finishDismiss(window);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ActionBarPopupWindow.transitionAnimationEnd(window, null);
        window.setFocusable(false);
        try {
            ActionBarPopupWindow.dismissWindow(window);
        } catch (Exception e) {
        }
        ActionBarPopupWindow.finishDismiss(window);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}

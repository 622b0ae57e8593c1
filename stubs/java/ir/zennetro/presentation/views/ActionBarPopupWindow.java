package ir.zennetro.presentation.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's copy of a messenger client's ActionBarPopupWindow (open-source source
 * copy, no artifact). A PopupWindow whose content is an ActionBarPopupWindowLayout: a vertical
 * column of menu rows that can pass key events (back) to a listener. When animationEnabled is set,
 * showPopup fades the rows in one after another.
 */
public class ActionBarPopupWindow extends PopupWindow {

    /** Gets every key event the popup's layout receives. */
    public interface KeyEventListener {
        void onBackKey(KeyEvent event);
    }

    public boolean animationEnabled = true;

    private AnimatorSet windowAnimatorSet;

    public ActionBarPopupWindow(int width, int height) {
        super(width, height);
    }

    public ActionBarPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** Runs the opening animation of the rows, if enabled, after the window has been shown. */
    public void showPopup() {
        if (!animationEnabled || windowAnimatorSet != null) {
            return;
        }
        View content = getContentView();
        if (!(content instanceof ActionBarPopupWindowLayout)) {
            return;
        }
        ActionBarPopupWindowLayout layout = (ActionBarPopupWindowLayout) content;
        if (!layout.animationEnabled) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            // Rows nearest the anchor appear first.
            View child = layout.getChildAt(layout.showedFromBottom ? count - 1 - i : i);
            child.setAlpha(0f);
            ObjectAnimator fade = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f);
            fade.setStartDelay(i * 16L);
            fade.setDuration(150);
            animators.add(fade);
        }
        windowAnimatorSet = new AnimatorSet();
        windowAnimatorSet.playTogether(animators);
        windowAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                windowAnimatorSet = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                windowAnimatorSet = null;
            }
        });
        windowAnimatorSet.start();
    }

    @Override
    public void dismiss() {
        if (windowAnimatorSet != null) {
            windowAnimatorSet.cancel();
        }
        super.dismiss();
    }

    /** The popup's content: menu rows stacked vertically over the background drawable. */
    public static class ActionBarPopupWindowLayout extends LinearLayout {

        private KeyEventListener keyEventListener;
        boolean animationEnabled = true;
        boolean showedFromBottom;

        public ActionBarPopupWindowLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void setDispatchKeyEventListener(KeyEventListener listener) {
            keyEventListener = listener;
        }

        public void setAnimationEnabled(boolean enabled) {
            animationEnabled = enabled;
        }

        /** true when the popup opens above its anchor, so the rows animate from the bottom. */
        public void setShowedFromBotton(boolean fromBottom) {
            showedFromBottom = fromBottom;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (keyEventListener != null) {
                keyEventListener.onBackKey(event);
            }
            return super.dispatchKeyEvent(event);
        }
    }
}

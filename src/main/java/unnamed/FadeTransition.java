/*
 * Builds animators that fade views in or out during a transition. Start values record the view's
 * transition alpha. An appearing view animates from that value, or from 0, up to 1, and a
 * disappearing view animates from it, or from 1, down to 0. Each animator sets the start value on
 * the view and animates AnimationHelper.alphaProperty toward the end value. A FadeListener
 * restores transition alpha afterwards and may give the view a hardware layer while the animation
 * runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FadeTransition extends VisibilityTransition {
    public FadeTransition(int fadingMode) {
        setMode(fadingMode);
    }

    public final Animator createAnimator(View view, float f, float f2) {
        // Equal start and end values produce no animator (null).
        if (f == f2) {
            return null;
        }
        AnimationHelper.impl.setTransitionAlpha(view, f);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, AnimationHelper.alphaProperty, f2);
        anim.addListener(new FadeListener(view));
        // The ViewAnimatorListener is registered on the transition itself, not on the animator,
        // once for each animator built.
        addListener(new ViewAnimatorListener(this, view));
        return anim;
    }

    @Override
    public Animator createDisappearAnimator(ViewGroup sceneRoot, View view, TransitionState startValues, TransitionState endValues) {
        float start;

        AnimationHelper.impl.saveNonTransitionAlpha(view);
        if (startValues != null) {
            final Float startAlpha = (Float) startValues.values.get("android:fade:transitionAlpha");
            if (startAlpha != null) {
                start = startAlpha;
                return createAnimator(view, start, 0.0f);
            }
        }
        start = 1.0f;
        return createAnimator(view, start, 0.0f);
    }

    @Override
    public void captureStartValues(TransitionState transitionValues) {
        super.captureValues(transitionValues);
        // The stored value is what both createAppearAnimator and createDisappearAnimator read back
        // from the start values, after the base class has captured its own.
        transitionValues.values.put("android:fade:transitionAlpha", AnimationHelper.getTransitionAlpha(transitionValues.view));
    }

    private static class FadeListener extends AnimatorListenerAdapter {
        public boolean layerTypeChanged = false;
        public final View view;

        public FadeListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Transition alpha returns to 1 whatever value the animation ended on.
            AnimationHelper.impl.setTransitionAlpha(view, 1.0f);
            if (this.layerTypeChanged) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // A layer is added only when the view has none, and the flag records this so that
            // onAnimationEnd removes only a layer this listener added.
            if (ViewCompatUtils.hasOverlappingRendering(this.view) && this.view.getLayerType() == View.LAYER_TYPE_NONE) {
                this.layerTypeChanged = true;
                this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    public FadeTransition(){}

    public FadeTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, FadeStyleable.FADE);
        // fadingMode falls back to the current mode, and attrs must be an XmlResourceParser for
        // the cast to succeed.
        setMode(CompatUtils.getNamedInt(array, (XmlResourceParser) attrs, "fadingMode", 0, getMode()));
        array.recycle();
    }
    @Override
    public Animator createAppearAnimator(ViewGroup sceneRoot, View view, TransitionState startValues, TransitionState endValues) {
        float start;
        if (startValues != null) {
            final Float startAlpha = (Float) startValues.values.get("android:fade:transitionAlpha");
            if (startAlpha != null) {
                start = startAlpha;
                // A fully opaque start value fades in from transparent.
                return createAnimator(view, start != 1.0f ? start : 0.0f, 1.0f);
            }
        }

        // With no captured value the fade runs from 0 to 1, while a captured 0.4 above runs from
        // 0.4 to 1.
        start = 0.0f;

        return createAnimator(view, start != 1.0f ? start : 0.0f, 1.0f);
    }
}

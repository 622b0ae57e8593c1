/*
 * Animates a TextView's horizontal scale between two scenes. Both the start and the end capture
 * store the view's scaleX in the values map. createAnimator then builds a float animator from the
 * start scale to the end scale and hands each frame to TextScaleUpdateListener with the end view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends BaseTransition {

    @Override
    public void captureStartValues(CapturedValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(CapturedValues transitionValues) {
        captureValues(transitionValues);
    }

    public final void captureValues(CapturedValues transitionValues) {

        View v = transitionValues.view;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            transitionValues.values.put("android:textscale:scale", t.getScaleX());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, CapturedValues startValues, CapturedValues endValues) {
        // Returns no animator when either capture is missing, either view is not a TextView, or
        // the two scales are equal.
        if (startValues == null || endValues == null) {

            return null;
        }
        if (!(startValues.view instanceof TextView)) {

            return null;
        }
        if (!(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView view = (TextView) endValues.view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;

        // A missing entry counts as scale 1, so a start of 0.8 against an absent end value
        // animates from 0.8 to 1.
        float startSize = startVals.get("android:textscale:scale") != null ? (float) startVals.get("android:textscale:scale") : 1f;
        float endSize = endVals.get("android:textscale:scale") != null ? (float) endVals.get("android:textscale:scale") : 1f;
        if (startSize == endSize) {
            return null;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(
                startSize, endSize);
        animator.addUpdateListener(new TextScaleUpdateListener(this, view));
        return animator;

    }

}

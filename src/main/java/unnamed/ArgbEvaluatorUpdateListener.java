/*
 * Animates a ColorHolder between two colours and two alpha values. Each frame's animated fraction
 * is passed to LerpUtils.lerp for both pairs, and the holder is written and redrawn on the next
 * animation frame only when a result changed.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ArgbEvaluatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorLayout.ColorHolder target;
    public final int startColor;
    public final int endColor;
    public final int startAlpha;
    public final int endAlpha;

    public ArgbEvaluatorUpdateListener(IndicatorLayout.ColorHolder view, int color, int color2, int alpha0, int alpha) {
        target = view;
        startColor = color;
        endColor = color2;
        startAlpha = alpha0;
        endAlpha = alpha;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        IndicatorLayout.ColorHolder colorHolder = target;
        int updated = LerpUtils.lerp(startColor, endColor, fraction);
        int updated2 = LerpUtils.lerp(startAlpha, endAlpha, fraction);
        // A frame whose interpolated colour and alpha both equal the current values posts no
        // redraw.
        if (updated != colorHolder.currentColor || updated2 != colorHolder.currentAlpha) {
            colorHolder.currentColor = updated;
            colorHolder.currentAlpha = updated2;
            ViewCompatUtils.postInvalidateOnAnimation(colorHolder);
        }
    }
}

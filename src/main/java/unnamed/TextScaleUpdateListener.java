/*
 * Animator update listener that applies the current animated float to the TextView's horizontal
 * and vertical scale together, so the text scales evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextScaleUpdateListener(TextScaleTransition transition, TextView textView) {
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Float, so the animator must produce floats, as
        // ValueAnimator.ofFloat does. An int animator would throw ClassCastException.
        float scale = ((Float) animation.getAnimatedValue()).floatValue();
        this.textView.setScaleX(scale);
        this.textView.setScaleY(scale);
    }
}

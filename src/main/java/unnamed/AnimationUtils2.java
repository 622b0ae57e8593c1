/*
 * Holds shared interpolator instances and two linear-interpolation helpers for animation code. The
 * interpolators are created once, when the class loads, and every caller reuses them.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils2 {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInterpolator = new EaseInterpolator();
    public static final TimeInterpolator easeOutInterpolator = new EaseOutInterpolator();
    public static final TimeInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static int lerp(int start, int end, float fraction) {
        // Rounds the scaled distance before adding it, so lerp(0, 10, 0.25f) gives 0 + round(2.5)
        // = 3.
        return start + Math.round(fraction * (float)(end - start));
    }

    public static float lerp(float start, float end, float fraction) {
        return StringUtils.lerp(end, start, fraction, start);
    }
}

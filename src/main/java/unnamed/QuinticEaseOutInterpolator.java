/*
 * Eases out with f(t) = (t − 1)^5 + 1, so t = 0.5 gives 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (input = input - 1) * input * input * input * input + 1;
    }

}

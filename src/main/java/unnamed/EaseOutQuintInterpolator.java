package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {

    public EaseOutQuintInterpolator() {

    }

    /**
     * Quintic ease-out: (input - 1)^5 + 1.
     *
     * @param input
     * @return an output interpolated value
     */
    @Override
    public float getInterpolation( float input ) {

        // For example, 0.5 gives (-0.5)^5 + 1 = 0.96875; 0 maps to 0 and 1 to 1.
        return ( input -= 1.F ) * input * input * input * input + 1.F;

    }

}

/*
 * Maps input in 0..1 onto the evenly spaced samples in values, step apart, and blends the two
 * samples around the input. Example: 5 values give step 0.25, and input 0.6 selects position 2
 * with weight 0.4.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {

    public final float step;
    public final float[] values;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }
        // The cap at length - 2 keeps position + 1 inside the array.
        final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float quantized = position * step;
        final float diff = input - quantized;
        final float weight = diff / step;
        return StringUtils.lerp(values[position + 1], values[position], weight, values[position]);
    }
}

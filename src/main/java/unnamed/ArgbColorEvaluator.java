package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbColorEvaluator implements TypeEvaluator {

    /**
     * A single shared instance of ArgbColorEvaluator.
     */
    public static final ArgbColorEvaluator instance = new ArgbColorEvaluator();

    public static ArgbColorEvaluator getInstance() {
        return instance;
    }

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between two endpoint colors according to the given
     * <code>fraction</code> value. The color channels are blended after a
     * gamma conversion and converted back afterwards.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue A start value. Should be ints, representing ARGB colors.
     * @param endValue   An end value. Should be ints, representing ARGB colors.
     * @return The interpolated ARGB color, derived by evaluating the component
     * color channels separately.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integers, or the cast throws. Each channel is scaled to 0..1, e.g.
        // 0x80 becomes 128/255, about 0.502.
        int startInt = (Integer) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;
        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // compute the interpolated color in linear space
        float a = StringUtils.lerp(endA, startA, fraction, startA);
        float r = StringUtils.lerp(endR, startR, fraction, startR);
        float g = StringUtils.lerp(endG, startG, fraction, startG);
        float b = StringUtils.lerp(endB, startB, fraction, startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // A linear value of 0.5 becomes 0.5^(1/2.2), about 0.73, which is 186 rather than 128.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Channels are ORed without masking, so each must round into 0..255. An alpha of 128 or
        // more gives a negative int, which is the usual ARGB form.
        return Math.round(a) << 24 | Math.round(r) << 16
                | Math.round(g) << 8 | Math.round(b);
    }

}

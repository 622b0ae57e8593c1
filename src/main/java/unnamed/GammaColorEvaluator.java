/*
 * Animates between two packed ARGB colors. The RGB channels are raised to the power 2.2 into a
 * linear scale, blended through InterpolationUtils with the given progress, then raised to 1/2.2
 * and repacked. Alpha is blended directly, without the power curve.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {
	/**
	 * Holds no state, so one shared instance serves every animation.
	 */
	public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

	@Override
	public Object evaluate(float progress, Object startValue, Object endValue) {
		// Both values must be Integer colors; anything else throws ClassCastException here.
		final int start = ((Integer) startValue).intValue();
		final int end = ((Integer) endValue).intValue();

		final float startA = ((start >> 24) & 0xFF) / 255.0f;
		final float startR = (float) Math.pow(((start >> 16) & 0xFF) / 255.0f, 2.2);
		final float startG = (float) Math.pow(((start >> 8 ) & 0xFF) / 255.0f, 2.2);
		final float startB = (float) Math.pow(((start      ) & 0xFF) / 255.0f, 2.2);

		final float endA = ((end >> 24    ) & 0xFF) / 255.0f;
		final float endR = (float) Math.pow(((end >> 16) & 0xFF) / 255.0f, 2.2);
		final float endG = (float) Math.pow(((end >> 8 ) & 0xFF) / 255.0f, 2.2);
		final float endB = (float) Math.pow(((end      ) & 0xFF) / 255.0f, 2.2);

		float a = InterpolationUtils.interpolate(endA, startA, progress, startA);
		float r = InterpolationUtils.interpolate(endR, startR, progress, startR);
		float g = InterpolationUtils.interpolate(endG, startG, progress, startG);
		float b = InterpolationUtils.interpolate(endB, startB, progress, startB);

		// convert back to rgb
		r = (float) Math.pow(r, 1.0/2.2) * 255.0f;
		// For example, a blended linear value of 0.5 becomes 0.5^(1/2.2) ≈ 0.7297, times 255 ≈
		// 186, rather than 128.
		g = (float) Math.pow(g, 1.0/2.2) * 255.0f;
		b = (float) Math.pow(b, 1.0/2.2) * 255.0f;

		// Each rounded channel is shifted into its byte of the int, and the result is returned
		// boxed as an Integer.
		return (Math.round(a * 255) << 24) |
				(Math.round(r)       << 16) |
				(Math.round(g)       << 8 ) |
				(Math.round(b)             );
	}
}

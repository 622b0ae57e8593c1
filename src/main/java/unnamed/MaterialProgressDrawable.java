/*
 * Draws an animated progress ring: a stroked arc, optionally tipped with a triangular arrow,
 * rotated about the centre of its bounds. All geometry and paint state lives in one RingState,
 * which is also given to the ValueAnimator's update and lifecycle listeners. updateRing turns an
 * animation fraction into trims and rotation, and draw renders them; trims and rotations are
 * fractions of a turn, multiplied by 360 in draw. start snapshots the arc and then either
 * collapses a visible arc in 666 ms or begins a fresh 1332 ms cycle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Fancy progress indicator for Material theme.
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {
	public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
	public static final Interpolator EASE_INTERPOLATOR = new EaseInOutInterpolator();

	/**
	 * Any size other than LARGE selects the smaller default sizes in setSizeType.
	 */
	public static final int LARGE = 0;

	private static final float CENTER_RADIUS_LARGE = 11f;
	private static final float COLOR_CHANGE_OFFSET = 0.75f;
	private static final float CENTER_RADIUS = 7.5f;

	public final RingState ring;
	/**
	 * Canvas rotation in degrees for the whole ring, applied about the centre of the bounds in
	 * draw; it is set by the non-restarting branch of updateRing and by setRotation.
	 */
	public float rotation;

	public Resources resources;

	public Animator animator;
	/**
	 * Each whole unit adds 216 degrees to the canvas rotation computed in updateRing.
	 */
	public float rotationCount;

	/**
	 * Set by start when the arc is still visible; it switches updateRing into the collapse branch.
	 */
	public boolean restarting;

	/**
	 * With a single colour the blend target wraps to the same entry, so the displayed colour never
	 * changes.
	 */
	public static final int[] COLORS = new int[] { Color.BLACK };

	public MaterialProgressDrawable(Context myContext) {
		if (myContext == null) {
			throw new NullPointerException();
		}
		resources = myContext.getResources();
		ring = new RingState();

		ring.setColors(COLORS);
		// The stroke width set here is not density-scaled; setSizes replaces it with a scaled
		// value.
		ring.strokeWidth = 2.5f;
		ring.strokePaint.setStrokeWidth(2.5f);
		invalidateSelf();

		final RingState ring = this.ring;
		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.addUpdateListener(new RingUpdateListener(this, ring));
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setInterpolator(LINEAR_INTERPOLATOR);
		animator.addListener(new RingAnimatorListener(this, ring));
		this.animator = animator;
	}

	@Override
	public int getAlpha() {
		return ring.alpha;
	}

	public void updateRing(float interpolatedTime, RingState ring,
					boolean applyFullRotation) {
		// Collapse branch: with stored start trim s, end trim e and rotation r, the tail moves
		// from s to e - 0.01 while the head stays at e. Rotation moves to floor(r / 0.8) + 1, so r
		// = 0.5 gives floor(0.625) + 1 = 1. Note that startingEndTrim holds s and startingTrim
		// holds e. Colour is blended from the same fraction.
		if (this.restarting) {
			setColorFromProgress(interpolatedTime, ring);

			final float startingEndTrim = ring.startTrimStart;
			final float startingTrim = ring.endTrimStart;
			final float startTrim = (float) (Math.floor(ring.rotationStart / 0.8f) + 1);
			ring.startTrim = startingEndTrim
					+ ((startingTrim - 0.01f - startingEndTrim) * interpolatedTime);
			ring.endTrim = startingTrim;
			final float rotation = ring.rotationStart;
			ring.currentRotation = rotation + ((startTrim - rotation) * interpolatedTime);

		} else if (interpolatedTime != 1f || applyFullRotation) {
			// This branch is skipped only when the fraction is exactly 1 and applyFullRotation is
			// false. In the first half the tail stays at the stored start and the head grows to
			// 0.01 + 0.79·E past it, where E is the eased half-progress. In the second half the
			// head sits at start + 0.79 and the tail trails it by 0.01 + 0.79·(1 − E).
			float rotation = ring.rotationStart;
			float startTrim, endTrim;

			if (interpolatedTime < 0.5f) {
				startTrim = ring.startTrimStart;
				endTrim = EASE_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * 0.79f
						+ 0.01f + startTrim;
			} else {
				endTrim = ring.startTrimStart + 0.79f;
				startTrim = endTrim
						- ((1.0f - EASE_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f)) * 0.79f + 0.01f);
			}

			// Over a full cycle the ring's own rotation advances 0.20999998 of a turn beyond
			// rotationStart.
			rotation += 0.20999998f * interpolatedTime;

			// Example: fraction 0.5 with rotationCount 2 gives 216 × 2.5 = 540 degrees.
			float groupRotation = 216.0f * (interpolatedTime + rotationCount);
			ring.startTrim = startTrim;
			ring.endTrim = endTrim;
			ring.currentRotation = rotation;
			this.rotation = groupRotation;
		}
	}

	/**
	 * @param severity value in the [0..1] range of the overall progress of the animation
	 * @param ring {@link RingState} to update
	 */
	public void setColorFromProgress(float severity, RingState ring) {
		if (severity > COLOR_CHANGE_OFFSET) {
			// Maps 0.75..1 onto 0..1, so severity 0.875 gives 0.5. Blending black toward white
			// then gives each channel 0 + (int)(0.5 × 255) = 127.
			float progress = ((severity - COLOR_CHANGE_OFFSET) / (1F - COLOR_CHANGE_OFFSET));
			int startColor = ring.colors[ring.colorIndex];
			int endColor = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
			int startA = (startColor >> 24) & 0xFF;
			int startR = (startColor >> 16) & 0xFF;
			int startG = (startColor >> 8) & 0xFF;
			int startB = startColor & 0xFF;
			int endA = (endColor >> 24) & 0xFF;
			int endR = (endColor >> 16) & 0xFF;
			int endG = (endColor >> 8) & 0xFF;
			int endB = endColor & 0xFF;
			ring.currentColor = ( (startA + (int) (progress * (endA - startA))) << 24) |
					( (startR + (int) (progress * (endR - startR))) << 16) |
					( (startG + (int) (progress * (endG - startG))) << 8) |
					(startB + (int) (progress * (endB - startB)));
		} else {
			ring.currentColor = ring.colors[ring.colorIndex];
		}
	}

	@Override
	public void draw(Canvas c) {
		Rect bounds = getBounds();
		c.save();
		c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
		final RingState ring = this.ring;
		RectF arcBounds = ring.bounds;
		float centerRadius = ring.strokeWidth / 2 + ring.inset;
		// Example: 100 × 80 bounds, a stroke of 5 and no arrow give 40 − 2.5 = 37.5 px, which
		// keeps the stroke inside the bounds. With a positive inset, the radius is the inset plus
		// half the stroke.
		if (ring.inset <= 0) {
			// No radius set: fit the ring and its arrow into the bounds
			centerRadius = Math.min(bounds.width(), bounds.height()) / 2.0f
					- Math.max(ring.arrowWidth * ring.arrowScale / 2.0f, ring.strokeWidth / 2.0f);
		}
		arcBounds.set(bounds.centerX() - centerRadius, bounds.centerY() - centerRadius,
				bounds.centerX() + centerRadius, bounds.centerY() + centerRadius);

		// Example: startTrim 0.1 with rotation 0.25 gives (0.1 + 0.25) × 360 = 126 degrees.
		float startAngle = (ring.startTrim + ring.currentRotation) * 360;
		float endAngle = (ring.endTrim + ring.currentRotation) * 360;
		float sweepAngle = endAngle - startAngle;
		Paint paint = ring.strokePaint;
		paint.setColor(ring.currentColor);
		paint.setAlpha(ring.alpha);

		float inset = ring.strokeWidth / 2; //  Arcs are drawn on the centerline, but we are inset by half their strokeWidth
		// The background circle is drawn half a stroke inside the arc's centreline. The inset is
		// undone before drawArc, so the arc uses the original bounds.
		arcBounds.inset(inset, inset);
		c.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2, ring.circlePaint);
		arcBounds.inset(-inset, -inset);

		c.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

		if (ring.showArrow) {
			if (ring.arrowPath == null) {
				ring.arrowPath = new Path();
				ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
			} else {
				ring.arrowPath.reset();
			}
			// Adjust the position of the triangle so that it is inset as
			// much as the arc, but also centered on the arc.
			float inset2 = ring.arrowWidth * ring.arrowScale / 2;
			ring.arrowPath.moveTo(0, 0);
			ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0);
			ring.arrowPath.lineTo((ring.arrowWidth * ring.arrowScale / 2), (ring.arrowHeight * ring.arrowScale));
			// The triangle is centred on the arc's rightmost point, and the canvas rotation below
			// swings it to the arc's end angle, startAngle + sweepAngle.
			ring.arrowPath.offset(arcBounds.centerX() + Math.min(arcBounds.width(), arcBounds.height()) / 2 - inset2,
					arcBounds.centerY() + (ring.strokeWidth / 2));
			ring.arrowPath.close();
			// draw a triangle
			ring.arrowPaint.setColor(ring.currentColor);
			ring.arrowPaint.setAlpha(ring.alpha);
			c.save();
			c.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
			c.drawPath(ring.arrowPath, ring.arrowPaint);
			c.restore();
		}
		c.restore();
	}

	@Override
	public void setAlpha(int alpha) {
		ring.alpha = alpha;
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// Only the arc's stroke paint receives the filter; the arrow and circle paints keep none.
		ring.strokePaint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}

	@Override
	public void start() {
		animator.cancel();
		ring.storeStartValues();

		// A visible arc (trims differ) is collapsed in 666 ms. An empty arc has its colour index
		// and trims reset and starts a full 1332 ms cycle.
		if (ring.endTrim != ring.startTrim) {
			restarting = true;
			animator.setDuration(666);
			animator.start();
		} else {
			ring.setColorIndex(0);
			ring.resetValues();
			animator.setDuration(1332);
			animator.start();
		}
	}

	@Override
	public void stop() {
		animator.cancel();
		setRotation(0);
		ring.setShowArrow(false);
		ring.setColorIndex(0);
		ring.resetValues();
		invalidateSelf();
	}

	public void setSizeType(int size) {
		if (size == LARGE) {
			// Example at density 2 for LARGE: a 6 px stroke, a 22 px inset and a 24 × 12 px arrow.
			setSizes(CENTER_RADIUS_LARGE, ((float)3), ((float)12), ((float)6));
		} else {
			setSizes(CENTER_RADIUS, ((float)2.5), ((float)10), ((float)5));
		}
		invalidateSelf();
	}

	public final void setSizes(float centerRadius, float strokeWidth,
						  float arrowWidth, float arrowHeight) {
		final RingState ring = this.ring;
		final float screenDensity = resources.getDisplayMetrics().density;
		final float strokeWidthPx = strokeWidth * screenDensity;
		ring.strokeWidth = strokeWidthPx;
		ring.strokePaint.setStrokeWidth(strokeWidthPx);
		ring.inset = centerRadius * screenDensity;
		ring.setColorIndex(0);
		// Arrow sizes are truncated to whole pixels, so at density 1.5, 10 dp gives 15 and 5 dp
		// gives 7.
		ring.arrowWidth = (int)(arrowWidth * screenDensity);
		ring.arrowHeight = (int)(arrowHeight * screenDensity);

	}

	public final void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public static class RingState {
		public final RectF bounds = new RectF();
		public final Paint arrowPaint = new Paint();
		public final Paint strokePaint = new Paint();
		public final Paint circlePaint = new Paint();

		/**
		 * Snapshot of startTrim, endTrim and currentRotation taken by storeStartValues; updateRing
		 * animates from these.
		 */
		public float startTrimStart;
		public float endTrimStart;
		public float rotationStart;
		public float startTrim = 0.0F;
		public float endTrim = 0.0F;
		public float currentRotation = 0.0F;

		public boolean showArrow;
		public float strokeWidth = 5.0F;
		public float inset;
		public float arrowScale = 1.0F;
		public int[] colors;
		public int colorIndex;
		public int currentColor;
		public Path arrowPath;
		public int alpha = 255;
		public int arrowWidth;
		public int arrowHeight;

		public RingState() {
			strokePaint.setStrokeCap(Paint.Cap.SQUARE);
			strokePaint.setAntiAlias(true);
			strokePaint.setStyle(Paint.Style.STROKE);

			arrowPaint.setStyle(Paint.Style.FILL);
			arrowPaint.setAntiAlias(true);

			circlePaint.setColor(Color.TRANSPARENT);
		}

		/**
		 * Sets the colors the progress ring can use. If more than one color is
		 * provided, the ring will animate between colors as it spins.
		 *
		 */
		public void setColors(int[] colors) {
			this.colors = colors;
			// if colors are reset, make sure to reset the color index as well
			setColorIndex(0);
		}

		/**
		 * Stores the current animation values as the 'start' values.
		 */
		public void storeStartValues() {
			this.startTrimStart = this.startTrim;
			this.endTrimStart = this.endTrim;
			this.rotationStart = this.currentRotation;
		}

		/**
		 * Sets the index of the currently displayed color. It also sets the
		 * currentColor to that color so that the color will be returned if
		 * there is no interpolation between colors
		 *
		 */
		public void setColorIndex(int index) {
			colorIndex = index;
			// colors must be non-null and the index within its range, or this throws.
			currentColor = colors[colorIndex];

		}

		/**
		 * Sets whether the arrow at the end of the progress ring will be
		 * displayed.
		 *
		 */
		public void setShowArrow(boolean show) {
			if (showArrow != show) {
				showArrow = show;
			}
		}

		/**
		 * Resets the progress ring to its default values.
		 */
		public void resetValues() {
			startTrimStart = 0;
			endTrimStart = 0;
			rotationStart = 0;
			startTrim = 0;
			endTrim = 0;
			currentRotation = 0;
		}
	}
}

package ir.zennetro.presentation.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the app's copy of Materialish Progress (com.pnikosis ProgressWheel), which the app
 * kept in its own package with an added setIndeterminate. A ring of barColor, barWidth pixels
 * thick, with an arc that grows, shrinks and turns while the wheel is indeterminate (the default,
 * since the layouts show it as a loading sign) and stands still otherwise.
 */
public class LProgressWheel extends View {

    /** Degrees the arc turns per second. */
    private static final float TURN_SPEED = 230f;
    /** One grow-and-shrink cycle of the arc, in milliseconds. */
    private static final long CYCLE_MS = 1400;
    private static final float MIN_SWEEP = 16f;
    private static final float MAX_SWEEP = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int barWidth;
    private boolean spinning = true;
    private float angle;
    private long lastFrame = -1;
    private long startTime = SystemClock.uptimeMillis();

    public LProgressWheel(Context context) {
        this(context, null);
    }

    public LProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LProgressWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barWidth = dp(3);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xAA000000);
        barPaint.setStrokeWidth(barWidth);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setBarWidth(int width) {
        barWidth = width;
        barPaint.setStrokeWidth(width);
        updateBounds(getWidth(), getHeight());
        invalidate();
    }

    /** true: the arc keeps turning; false: it stops where it is. */
    public void setIndeterminate(boolean indeterminate) {
        if (indeterminate) {
            spin();
        } else {
            spinning = false;
            lastFrame = -1;
            invalidate();
        }
    }

    /** Starts the turning arc. */
    public void spin() {
        if (!spinning) {
            spinning = true;
            startTime = SystemClock.uptimeMillis();
        }
        lastFrame = -1;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(28) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerWidth = w - left - getPaddingRight();
        int innerHeight = h - top - getPaddingBottom();
        int diameter = Math.min(innerWidth, innerHeight);
        float half = barWidth / 2f;
        float x = left + (innerWidth - diameter) / 2f;
        float y = top + (innerHeight - diameter) / 2f;
        bounds.set(x + half, y + half, x + diameter - half, y + diameter - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds.width() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (spinning) {
            if (lastFrame >= 0) {
                angle = (angle + TURN_SPEED * (now - lastFrame) / 1000f) % 360f;
            }
            lastFrame = now;
        }
        // The sweep follows a cosine: short, then long, then short again over one cycle.
        float phase = ((now - startTime) % CYCLE_MS) / (float) CYCLE_MS;
        float sweep = spinning
                ? MIN_SWEEP + (MAX_SWEEP - MIN_SWEEP) * (1f - (float) Math.cos(phase * 2 * Math.PI)) / 2f
                : MAX_SWEEP;
        if (barPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawArc(bounds, angle - 90f, sweep, false, barPaint);
        }
        if (spinning && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            lastFrame = -1;
            invalidate();
        }
    }
}

/*
 * Draws a filled circle in the view, with an optional ring outline drawn over it. The constructor
 * takes the colours, border width and border visibility from XML attributes or fixed defaults, and
 * builds one fill Paint and one stroke Paint. Both outlines are built lazily in onDraw and cached.
 * onMeasure drops both caches and setBorderWidth drops the ring's, so a size or width change
 * rebuilds them on the next draw. Setters update the paints and invalidate to trigger a redraw.
 */
package ir.privazo.privazo_epub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Styleable;

public class Circle extends View {
    public int fillColor;
    public int borderColor;
    public float borderWidth;
    /**
     * Hidden by default. showBorder and hideBorder invalidate only when this value actually
     * changes.
     */
    public boolean borderVisible = false;

    public Paint fillPaint, borderPaint;
    public Path circlePath;
    public Path borderPath;

    private Path getBorderPath() {
        if (borderPath == null) {
            borderPath = new Path();
            // Uses the smaller padded side so the circle fits both ways. Subtracting the border
            // width shrinks the radius by half the stroke, so the centred stroke's outer edge
            // meets the fill's edge. For example, a 100 by 100 view with no padding and width 4
            // gives a fill radius of 50 and a ring radius of 48, so the stroke spans 46 to 50.
            float outerDiameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
            outerDiameter -= borderWidth;

            borderPath.addCircle(getWidth()/2, getHeight()/2, outerDiameter/2, Path.Direction.CW);
        }

        return borderPath;
    }

    private Path getCirclePath() {
        if (circlePath == null) {
            circlePath =new Path();
            float outerDiameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());

            circlePath.addCircle(getWidth()/2, getHeight()/2, outerDiameter/2, Path.Direction.CW);
        }

        return circlePath;
    }

    public void hideBorder() {
        if (borderVisible) {
            borderVisible = false;
            invalidate();
        }
    }

    public void showBorder() {
        if (!borderVisible) {
            borderVisible = true;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill first, so the ring is painted on top of it.
        canvas.drawPath(getCirclePath(), fillPaint);
        if (borderVisible) {
            canvas.drawPath(getBorderPath(), borderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clears the cached outlines because they were built from the previous size; the next
        // onDraw rebuilds them.
        circlePath = null;
        borderPath = null;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        // Only the ring depends on the width, so the fill outline stays cached.
        borderPaint.setStrokeWidth(borderWidth);

        borderPath = null;
        invalidate();
    }

    public void setColor(int color) {
        if (fillColor != color) {
            fillColor = color;
            // Tolerates a missing paint; the field still takes the new colour.
            if (fillPaint != null) {
                fillPaint.setColor(color);
            }
            invalidate();
        }
    }

    public void setStrokeColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    public Circle(Context context) {
        this(context, null);
    }

    public Circle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Circle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.Circle);
            // Attribute defaults match the no-attributes branch: opaque black fill, opaque white
            // border, width 1 and border hidden.
            fillColor = ta.getColor(Styleable.Circle_fill, 0xFF000000);
            borderColor = ta.getColor(Styleable.Circle_borderColor, 0xFFFFFFFF);
            borderWidth = ta.getDimension(Styleable.Circle_borderWidth, 1);
            borderVisible = ta.getBoolean(Styleable.Circle_showBorder, false);
            // Recycles the typed array once all values are read, as the framework requires.
            ta.recycle();
        } else {
            fillColor = 0xFF000000;
            borderColor = 0xFFFFFFFF;
            borderVisible = false;
            borderWidth = 1;
        }

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);


        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
    }
}

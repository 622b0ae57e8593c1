/*
 * Draws a rounded box with a triangular pointer on its right edge. The box is filled with one
 * paint and, when the border width is above zero, outlined with another. rebuild turns the current
 * size, padding, border and pointer size into one path, and onSizeChanged runs it on each resize.
 * The color setters only invalidate, because the path does not change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Note marker beside a highlighted line: a rounded box filled with the highlight color and
 * outlined with a darker stroke, with a small pointer on its right side toward the text.
 */
public class HighlightMarkerView extends View {
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    public float pointerWidth;
    public float pointerHeight;
    public float radius;
    public float borderWidth;

    public HighlightMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Radius, pointer size and border width are only stored, so call rebuild after changing them.
     */
    public void setPointerSize(float width, float height) {
        pointerWidth = width;
        pointerHeight = height;
    }

    public void setColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        strokePaint.setStrokeWidth(borderWidth);
    }

    /** Rebuilds the outline from the current size and shape attributes. */
    public void rebuild() {
        path.reset();
        // The stroke is centred on the path, so each edge moves in by half the border to keep the
        // stroke within the padding; a 2 px border moves each edge in by 1 px.
        float half = borderWidth / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        // Room for the pointer's width is kept at the right, so the box and the pointer fit in the
        // view together.
        float right = getWidth() - getPaddingRight() - half - pointerWidth;
        float bottom = getHeight() - getPaddingBottom() - half;
        // A view too small for the box leaves the path empty, so nothing is drawn.
        if (right <= left || bottom <= top) {
            invalidate();
            return;
        }
        path.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CW);
        float centerY = (top + bottom) / 2;
        Path pointer = new Path();
        // The pointer's base starts half a border inside the box, so the union joins the two
        // without a gap.
        pointer.moveTo(right - half, centerY - pointerHeight / 2);
        pointer.lineTo(right + pointerWidth, centerY);
        pointer.lineTo(right - half, centerY + pointerHeight / 2);
        pointer.close();
        path.op(pointer, Path.Op.UNION);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        if (borderWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }
}

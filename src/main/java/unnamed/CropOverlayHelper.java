/*
 * Draws a crop frame over a view. The style values are read from the theme once, in the
 * constructor. computeCropRect maps imageRect through imageMatrix into view pixels, and
 * updateCropRect stores the result. draw reads only that stored cropRect, so imageRect and
 * imageMatrix must be set and updateCropRect called before the first draw. With showOverlay on,
 * draw dims everything outside the frame and then paints the border, an optional thirds grid, an
 * optional oval, and handles at the midpoints of the edges.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

public class CropOverlayHelper {
    /**
     * Crop area in image coordinates; computeCropRect reads it with imageMatrix.
     */
    public RectF imageRect;
    /**
     * Crop area in view pixels as last stored by updateCropRect; draw uses it directly.
     */
    public Rect cropRect;
    public Matrix imageMatrix;
    public RectF targetRect;
    public boolean changed;
    public float touchRadius;
    /**
     * Radius in pixels of each edge handle circle.
     */
    public float handleRadius;
    /**
     * Border stroke width applied at the start of each draw; grid and oval lines later switch to
     * 1.
     */
    public float strokeWidth;
    /**
     * When false, draw paints only a plain border rectangle with no dimming, grid or handles.
     */
    public boolean showOverlay;
    public final Paint overlayPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint handlePaint = new Paint();
    public DragMode dragMode = DragMode.None;
    public ShowMode showMode = ShowMode.Changing;
    public View view;
    public boolean showThirds;
    public boolean showCircle;
    public int highlightColor;

    public CropOverlayHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        TypedValue typedValue = new TypedValue();
        // The theme attribute resolves to a style resource, and the CropImageView attributes are
        // read from that style.
        context.getTheme().resolveAttribute(AppAttrs.cropImageStyle, typedValue, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(typedValue.resourceId, AppStyleables.CropImageView);
        try {
            this.showThirds = obtainStyledAttributes.getBoolean(AppStyleables.CropImageView_showThirds, false);
            this.showCircle = obtainStyledAttributes.getBoolean(AppStyleables.CropImageView_showCircle, false);
            this.highlightColor = obtainStyledAttributes.getColor(AppStyleables.CropImageView_highlightColor, -13388315);
            // The stored integer is used as an index: 0 Changing, 1 Always, 2 Never; any other
            // value throws ArrayIndexOutOfBoundsException.
            this.showMode = ShowMode.values()[obtainStyledAttributes.getInt(AppStyleables.CropImageView_showHandles, 0)];
        } finally {
            // Recycled in finally, so the TypedArray is released even when a read throws.
            obtainStyledAttributes.recycle();
        }
    }

    public final float dpToPx(float f) {
        // Example: density 2.0 turns 12 into 24.
        return this.view.getResources().getDisplayMetrics().density * f;
    }

    public Rect getScaledCropRect(float f) {
        // Scales each edge of imageRect by f and truncates toward zero: left 10.7 with f 2 becomes
        // 21.
        return new Rect((int) (this.imageRect.left * f), (int) (this.imageRect.top * f), (int) (this.imageRect.right * f), (int) (this.imageRect.bottom * f));
    }

    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        this.borderPaint.setStrokeWidth(this.strokeWidth);
        if (!this.showOverlay) {
            this.borderPaint.setColor(-16777216);
            canvas.drawRect(this.cropRect, this.borderPaint);
        } else {
            Rect rect = new Rect();
            this.view.getDrawingRect(rect);
            path.addRect(new RectF(this.cropRect), Path.Direction.CW);
            this.borderPaint.setColor(this.highlightColor);
            // On API 17 the overlay is drawn as four rectangles instead of a clipped fill
            if (Build.VERSION.SDK_INT != 17) {
                // DIFFERENCE clipping leaves the crop area out, so the fill dims only what
                // surrounds the frame.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawRect(rect, this.overlayPaint);
            } else {
                // The four bands cover the area above, below, left and right of the frame, which
                // together equal the clipped fill.
                canvas.drawRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) this.cropRect.top, this.overlayPaint);
                canvas.drawRect(0.0f, (float) this.cropRect.bottom, (float) canvas.getWidth(), (float) canvas.getHeight(), this.overlayPaint);
                canvas.drawRect(0.0f, (float) this.cropRect.top, (float) this.cropRect.left, (float) this.cropRect.bottom, this.overlayPaint);
                canvas.drawRect((float) this.cropRect.right, (float) this.cropRect.top, (float) canvas.getWidth(), (float) this.cropRect.bottom, this.overlayPaint);
            }
            // Restores before the border so that the border itself is not removed by the clip.
            canvas.restore();
            canvas.drawPath(path, this.borderPaint);
            if (this.showThirds) {
                this.borderPaint.setStrokeWidth(1.0f);
                // Integer thirds: a width of 100 gives 33, so the lines sit at left+33 and
                // left+66.
                int width = (this.cropRect.right - this.cropRect.left) / 3;
                int height = (this.cropRect.bottom - this.cropRect.top) / 3;
                canvas.drawLine((float) (this.cropRect.left + width), (float) this.cropRect.top, (float) (this.cropRect.left + width), (float) this.cropRect.bottom, this.borderPaint);
                canvas.drawLine(((float) this.cropRect.left) + (((float) width) * 2.0f), (float) this.cropRect.top, ((float) this.cropRect.left) + (((float) width) * 2.0f), (float) this.cropRect.bottom, this.borderPaint);
                canvas.drawLine((float) this.cropRect.left, ((float) this.cropRect.top) + ((float) height), (float) this.cropRect.right, ((float) this.cropRect.top) + ((float) height), this.borderPaint);
                canvas.drawLine((float) this.cropRect.left, ((float) this.cropRect.top) + (((float) height) * 2.0f), (float) this.cropRect.right, ((float) this.cropRect.top) + (((float) height) * 2.0f), this.borderPaint);
            }
            if (this.showCircle) {
                this.borderPaint.setStrokeWidth(1.0f);
                canvas.drawOval(new RectF(this.cropRect), this.borderPaint);
            }
            // Handles are drawn in Always mode, or in Changing mode only while the drag is Grow;
            // Never hides them.
            if (this.showMode == ShowMode.Always || (this.showMode == ShowMode.Changing && this.dragMode == DragMode.Grow)) {
                // Edge midpoints with integer halving: left 10 and right 111 give 10+50 = 60.
                float width2 = (float) (this.cropRect.left + ((this.cropRect.right - this.cropRect.left) / 2));
                float height2 = (float) (this.cropRect.top + ((this.cropRect.bottom - this.cropRect.top) / 2));
                canvas.drawCircle((float) this.cropRect.left, height2, this.handleRadius, this.handlePaint);
                canvas.drawCircle(width2, (float) this.cropRect.top, this.handleRadius, this.handlePaint);
                canvas.drawCircle((float) this.cropRect.right, height2, this.handleRadius, this.handlePaint);
                canvas.drawCircle(width2, (float) this.cropRect.bottom, this.handleRadius, this.handlePaint);
            }
        }
    }

    public void updateCropRect() {
        this.cropRect = this.computeCropRect();
    }

    public final Rect computeCropRect() {
        RectF rectF = new RectF(this.imageRect.left, this.imageRect.top, this.imageRect.right, this.imageRect.bottom);
        this.imageMatrix.mapRect(rectF);
        // Each mapped edge is rounded to the nearest pixel.
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    enum ShowMode {
        Changing,
        Always,
        Never
    }

    public enum DragMode {
        None,
        Move,
        Grow
    }
}

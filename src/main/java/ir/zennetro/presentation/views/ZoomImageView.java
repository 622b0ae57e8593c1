/*
 * Keeps two matrices: baseMatrix fits and centers the bitmap and is rebuilt when the bitmap or the
 * size changes, while zoomMatrix holds pinch and pan in view coordinates. applyMatrix combines
 * them into the image matrix after every change, and scale tracks the zoom held in zoomMatrix to
 * decide panning and taps.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows one bitmap fitted and centered; two fingers zoom it (1x to 4x) and one finger pans it while
 * zoomed. A new bitmap starts unzoomed.
 */
public class ZoomImageView extends ImageView {

    public static final float MAX_SCALE = 4f;

    public Bitmap bitmap;
    public Matrix baseMatrix = new Matrix();
    public Matrix zoomMatrix = new Matrix();
    public float scale = 1f;
    public float lastX;
    public float lastY;
    public ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The step is clamped and then recomputed as the factor really applied: at scale
                // 3.5 a step of 1.5 asks for 5.25, is clamped to 4, so the matrix scales by 4 /
                // 3.5, about 1.14.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x the zoom matrix is cleared, so any pan left over from zooming out is
                // dropped and the image returns to its fitted place.
                if (scale == 1f)
                    zoomMatrix.reset();
                applyMatrix();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        scale = 1f;
        zoomMatrix.reset();
        fitBitmap();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBitmap();
    }

    public final void fitBitmap() {
        baseMatrix.reset();
        // Without a bitmap, or before layout gives a size, the base stays identity; onSizeChanged
        // calls this again once the size is known.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // The smaller ratio keeps the whole bitmap visible: a 1000x500 bitmap in a 400x400
            // view gets 0.4, so 400x200, then is shifted down by (400 - 200) / 2 = 100.
            float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * fit) / 2f, (getHeight() - bitmap.getHeight() * fit) / 2f);
        }
        applyMatrix();
    }

    public final void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return super.onTouchEvent(event);
        // Every event reaches the scale detector before the switch, so isInProgress already
        // reflects this event when a move is checked.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning only while zoomed and with a single finger.
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A plain tap still reaches the click listener.
                if (scale == 1f)
                    performClick();
                break;
        }
        return true;
    }
}

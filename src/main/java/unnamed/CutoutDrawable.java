package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * CutoutDrawable cuts out the given rectangular bounds from the drawn gradient in a provided
 * {@link Canvas}.
 */
public class CutoutDrawable extends GradientDrawable {

    public final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF cutoutBounds;
    public int cachedSaveCount;

    public CutoutDrawable(
    ) {
        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(Color.WHITE);
        // DST_OUT erases destination pixels wherever this paint is opaque. The white colour only
        // supplies full alpha, so the rectangle becomes fully transparent.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cutoutBounds = new RectF();
    }

    public void setRect(float left, float top, float right, float bottom) {
        // Redraws only when at least one edge actually changes, so repeated calls with the same
        // rectangle cause no extra invalidation.
        if (left != cutoutBounds.left
                || top != cutoutBounds.top
                || right != cutoutBounds.right
                || bottom != cutoutBounds.bottom) {
            cutoutBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void setRect(RectF bounds) {
        setRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        // Use a layer to enable the layer to be cut out by the cutoutPaint.
        Callback callback = getCallback();
        // The erase needs its own buffer. Otherwise DST_OUT would also clear whatever was already
        // drawn beneath this drawable. A host view gets a hardware layer; any other host gets a
        // saveLayer.
        if (isHostView(callback)) {
            ((View) callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Use saveLayer to create an offscreen buffer (to allow using an erase operation to cutout
            // the content).
            if (Build.VERSION.SDK_INT >= 21) {
                // The layer spans the whole canvas. The returned count is kept so that exactly
                // this layer is restored after the cutout.
                cachedSaveCount =
                        canvas.saveLayer(
                                0,
                                0,
                                canvas.getWidth(),
                                canvas.getHeight(),
                                /* paint= */ null);
            } else {
                //noinspection deprecation
                cachedSaveCount =
                        canvas.saveLayer(
                                0,
                                0,
                                canvas.getWidth(),
                                canvas.getHeight(),
                                /* paint= */ null,
                                Canvas.ALL_SAVE_FLAG);
            }
        }
        super.draw(canvas);
        // This must follow super.draw so that the erase removes the gradient that was just drawn.
        canvas.drawRect(cutoutBounds, cutoutPaint);
        // Must match the branch above, so restoreToCount runs exactly when saveLayer ran.
        if (!isHostView(getCallback())) {
            canvas.restoreToCount(cachedSaveCount);
        }
    }

    public final boolean isHostView(Callback callback) {
        return callback instanceof View;
    }
}

/*
 * Builds and installs the first crop overlay for the activity reached through owner.this$0. It
 * sizes a centered crop rectangle from the width and height of the object returned by d, reshaped
 * when the values from e and f are both nonzero. It then configures a CropOverlayHelper's geometry
 * and paints and adds it to the object returned by b. Finally it invalidates that object and, if
 * exactly one highlight view exists, passes it to CropImageActivity.a and sets isFocused on the
 * object returned by g.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.soundcloud.android.crop.CropImageActivity;

public class CropOverlayInitTask implements Runnable {

    public final CropImageActivity.a owner;

    public CropOverlayInitTask(CropImageActivity.a owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // When d returns null no overlay is added, but the invalidate and focus steps below still
        // run.
        if (CropImageActivity.d(owner.this$0) != null) {
            CropOverlayHelper cropOverlayHelper = new CropOverlayHelper(CropImageActivity.b(owner.this$0));
            int width = CropImageActivity.d(owner.this$0).getWidth();
            int height = CropImageActivity.d(owner.this$0).getHeight();

            Rect imageRect = new Rect(0, 0, width, height);

            // Initialize the crop rectangle to fit within the image.
            //Set Crop Rect
            int cropWidth = Math.min(width, height) * 4 / 5;
            // The starting shape is a square of four fifths of the shorter side, truncated:
            // 1000x600 gives 600*4/5 = 480.
            int cropHeight = cropWidth;

            // Limit the crop rectangle to the given aspect ratio.
            if (CropImageActivity.e(owner.this$0) != 0 && CropImageActivity.f(owner.this$0) != 0) {
                // The larger of the two values keeps its side at 480 and the other side shrinks by
                // the ratio, so e 16 and f 9 make the height 480*9/16 = 270; for positive values
                // the rectangle never exceeds the square.
                if (CropImageActivity.e(owner.this$0) > CropImageActivity.f(owner.this$0)) {
                    cropHeight = cropWidth * CropImageActivity.f(owner.this$0) / CropImageActivity.e(owner.this$0);
                } else {
                    cropWidth = cropHeight * CropImageActivity.e(owner.this$0) / CropImageActivity.f(owner.this$0);
                }
            }

            // Centering: with a 1000x600 image and a 480x270 crop, left = 260 and top = 165, so
            // right = 740 and bottom = 435.
            int left = (width - cropWidth) / 2;
            int top = (height - cropHeight) / 2;
            int right = left + cropWidth;
            int bottom = top + cropHeight;
            RectF cropRect = new RectF(left, top, right, bottom);

            Matrix matrix = CropImageActivity.b(owner.this$0).getUnrotatedMatrix();
            // The aspect ratio is kept only when both e and f are nonzero, the same test used
            // above to reshape the rectangle.
            boolean initCropWindowNeeded = CropImageActivity.e(owner.this$0) != 0 && CropImageActivity.f(owner.this$0) != 0;

            // Set up the overlay's geometry and paints.
            cropOverlayHelper.matrix = new Matrix(matrix);
            cropOverlayHelper.cropRect = cropRect;
            cropOverlayHelper.imageRect = new RectF(imageRect);
            cropOverlayHelper.maintainAspectRatio = initCropWindowNeeded;
            // Taken from the final rectangle, so 480x270 gives about 1.78 and a plain square gives
            // 1.
            cropOverlayHelper.initialAspectRatio = cropOverlayHelper.cropRect.width() / cropOverlayHelper.cropRect.height();
            cropOverlayHelper.drawRect = cropOverlayHelper.computeLayout();
            cropOverlayHelper.outsidePaint.setARGB(125, 50, 50, 50);
            cropOverlayHelper.outlinePaint.setStyle(Paint.Style.STROKE);
            cropOverlayHelper.outlinePaint.setAntiAlias(true);
            cropOverlayHelper.outlineWidth = cropOverlayHelper.dpToPx(2.0F);
            cropOverlayHelper.handlePaint.setColor(cropOverlayHelper.highlightColor);
            cropOverlayHelper.handlePaint.setStyle(Paint.Style.FILL);
            cropOverlayHelper.handlePaint.setAntiAlias(true);
            cropOverlayHelper.handleRadius = cropOverlayHelper.dpToPx(12.0F);
            cropOverlayHelper.modifyMode = CropOverlayHelper.ModifyMode.None;

            CropImageActivity.b(owner.this$0).add(cropOverlayHelper);
        }
        CropImageActivity.b(owner.this$0).invalidate();
        // Focus is set only when exactly one highlight is present, so the new overlay gets it only
        // if no other highlight exists.
        if (CropImageActivity.b(owner.this$0).highlightViews.size() == 1) {
            CropImageActivity activity = owner.this$0;
            CropImageActivity.a(activity, CropImageActivity.b(activity).highlightViews.get(0));
            CropImageActivity.g(owner.this$0).isFocused = true;
        }
    }
}

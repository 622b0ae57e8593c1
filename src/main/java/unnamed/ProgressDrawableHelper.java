/*
 * Reads a progress bar's indeterminate and progress drawables from its attributes and rebuilds
 * them. Each bitmap becomes a rounded shape painted with a repeating shader. Layers tagged as
 * progress or secondary progress are wrapped in a ClipDrawable, so the bar's level sets how much
 * shows. Wrapper and layer drawables are rebuilt recursively, and the first bitmap met is kept in
 * sampleBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressDrawableHelper {
    public static final int[] PROGRESS_ATTRS;

    public final ProgressBar progressBar;
    public Bitmap sampleBitmap;

    static {
        // The order of these attributes fixes the indices 0 and 1 that init reads.
        PROGRESS_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    }

    public ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void init(AttributeSet attributeSet, int defStyle) {
        ProgressBar progressBar = this.progressBar;
        StyledAttributes styledAttributes = StyledAttributes.obtain(progressBar.getContext(), attributeSet, PROGRESS_ATTRS, defStyle, 0);
        Drawable indeterminate = styledAttributes.getDrawable(0);

        if (indeterminate != null) {
            Drawable wrapped;

            // Each animation frame is tiled as a progress layer and set to level 10000, the
            // maximum drawable level, so its clip shows in full. Frame durations and the one-shot
            // flag are kept.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable original = (AnimationDrawable) indeterminate;
                int frameCount = original.getNumberOfFrames();
                AnimationDrawable wrappedAnim = new AnimationDrawable();

                wrappedAnim.setOneShot(original.isOneShot());
                for (int j = 0; j < frameCount; ++j) {
                    Drawable frame = tileDrawable(original.getFrame(j), true);
                    frame.setLevel(10000);
                    wrappedAnim.addFrame(frame, original.getDuration(j));
                }
                wrappedAnim.setLevel(10000);
                wrapped = wrappedAnim;
            } else {
                wrapped = indeterminate;
            }

            progressBar.setIndeterminateDrawable(wrapped);
        }

        Drawable progress = styledAttributes.getDrawable(1);
        if (progress != null) {
            // The top-level drawable is passed with isProgress false, so only layers whose id
            // marks them as progress are clipped.
            progressBar.setProgressDrawable(tileDrawable(progress, false));
        }

        // The typed array is recycled only after both drawables have been read.
        styledAttributes.typedArray.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean isProgress) {
        // A wrapper is changed in place to wrap the tiled inner drawable, then returned as-is at
        // the end.
        if (drawable instanceof WrapperDrawable) {
            WrapperDrawableImpl wrapper = (WrapperDrawableImpl) drawable;
            Drawable inner = wrapper.wrappedDrawable;
            if (inner != null) {
                wrapper.setWrappedDrawable(tileDrawable(inner, isProgress));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) drawable;
            int count = layer.getNumberOfLayers();
            Drawable[] children = new Drawable[count];

            for (int i = 0; i < count; ++i) {
                int id = layer.getId(i);
                children[i] = tileDrawable(
                        layer.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                );
            }

            // Copying the layer ids lets the ProgressBar find its progress layers in the rebuilt
            // drawable.
            LayerDrawable newLayer = new LayerDrawable(children);
            for (int i = 0; i < count; ++i) {
                newLayer.setId(i, layer.getId(i));
            }

            return newLayer;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bmp = (BitmapDrawable) drawable;
            Bitmap bitmap = bmp.getBitmap();

            if (sampleBitmap == null) {
                sampleBitmap = bitmap;
            }

            // Eight values give an x and a y radius for each of the four corners.
            float[] radii = { 5, 5, 5, 5, 5, 5, 5, 5 };
            RoundRectShape rect = new RoundRectShape(radii, null, null);
            ShapeDrawable shape = new ShapeDrawable(rect);
            // The bitmap repeats along the bar's length and clamps its edge pixels vertically.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

            shape.getPaint().setShader(shader);
            shape.getPaint().setColorFilter(bmp.getPaint().getColorFilter());

            // The clip reveals the shape from the left in proportion to the drawable's level.
            return isProgress ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
        }

        return drawable;
    }
}

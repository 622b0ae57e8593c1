/*
 * Stacks two centered, CENTER_INSIDE ImageViews in a FrameLayout, with the overlay drawn on top of
 * the base image. The overlay starts invisible and is toggled with showOverlay and hideOverlay.
 * Images come from XML attributes or from setOverlayDrawable. Each constructor ends in init.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.StyleIds;

public class OverlayImageFrame extends FrameLayout {
    public ImageView baseImage;
    public ImageView overlayImage;

    public OverlayImageFrame(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Both images share one LayoutParams object; the order of the addView calls decides the
     * stacking, so the overlay added second draws above the base.
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        baseImage = new ImageView(context);
        overlayImage = new ImageView(context);

        baseImage.setLayoutParams(params);
        overlayImage.setLayoutParams(params);

        baseImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        overlayImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // INVISIBLE rather than GONE, so the overlay keeps its layout space while hidden.
        hideOverlay();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.OverlayImageFrame);

            // attribute 1 holds the base image, attribute 0 the overlay image
            int baseRes = a.getResourceId(1, -1);
            // -1 marks an attribute that was not set, leaving that image empty.
            if (baseRes != -1) {
                baseImage.setImageResource(baseRes);
            }

            int overlayRes = a.getResourceId(0, -1);
            if (overlayRes != -1) {
                overlayImage.setImageResource(overlayRes);
            }

            // The TypedArray must be recycled once read so the framework can reuse it.
            a.recycle();
        }

        addView(baseImage);
        addView(overlayImage);
    }

    public void showOverlay() {
        overlayImage.setVisibility(VISIBLE);
    }

    public OverlayImageFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OverlayImageFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void hideOverlay() {
        overlayImage.setVisibility(INVISIBLE);
    }

    public void setOverlayDrawable(Drawable drawable) {
        overlayImage.setImageDrawable(drawable);
    }
}

/*
 * A RelativeLayout that hands its drawing, opacity and circular-reveal settings to a RevealHelper.
 * The super-prefixed methods expose RelativeLayout's own behaviour, so the helper can draw or test
 * opacity without going through this class's overrides.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CircularRevealRelativeLayout extends RelativeLayout
        implements RevealWidget {

    public final RevealHelper revealHelper;

    public CircularRevealRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        revealHelper = new RevealHelper(this);
    }

    @Override
    public void buildRevealCache() {
        revealHelper.buildRevealCache();
    }

    @Override
    public void destroyRevealCache() {
        revealHelper.destroyRevealCache();
    }

    /**
     * Gives the helper RelativeLayout's opacity result, bypassing the overridden isOpaque.
     */
    @Override
    public boolean superIsOpaque() {
        return super.isOpaque();
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper may still be null while the superclass constructor runs
        if (revealHelper != null) {
            revealHelper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void superDraw(Canvas canvas) {
        // Gives the helper RelativeLayout's drawing; calling draw instead would hand control
        // straight back to the helper.
        super.draw(canvas);
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return revealHelper.overlayDrawable;
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.getScrimColor();
    }

    @Override
    public RevealWidget.RevealInfo getRevealInfo() {
        return revealHelper.getRevealInfo();
    }

    @Override
    public boolean isOpaque() {
        // Same null guard as draw, since the superclass may ask for opacity before the helper
        // field is assigned.
        if (revealHelper != null) {
            return revealHelper.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        // The helper's field is written directly, so the view is invalidated to repaint with the
        // new overlay.
        revealHelper.overlayDrawable = drawable;
        revealHelper.view.invalidate();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        revealHelper.scrimPaint.setColor(color);
        revealHelper.view.invalidate();
    }

    @Override
    public void setRevealInfo(RevealWidget.RevealInfo revealInfo) {
        revealHelper.setRevealInfo(revealInfo);
    }
}

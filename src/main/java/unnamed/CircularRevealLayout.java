/*
 * A CoordinatorLayout whose drawing and opacity go through a reveal helper built in the
 * constructor. The scrim color, overlay drawable and reveal info are read and written on the
 * helper, and a redraw is requested after each visual change. c() and a(Canvas) bypass this
 * class's overrides and reach the superclass's own isOpaque and draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

public class CircularRevealLayout extends CoordinatorLayout implements xb {
    public final tb revealHelper;

    public CircularRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs, qa.coordinatorLayoutStyle);
        revealHelper = new tb(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper is assigned only after the superclass constructor returns, so a draw or
        // isOpaque call made before then falls back to the superclass.
        if (revealHelper != null) {
            revealHelper.a(canvas);
        } else {
            super.draw(canvas);
        }
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return revealHelper.h;
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.c();
    }

    @Override
    public xb.d getRevealInfo() {
        return revealHelper.d();
    }

    @Override
    public boolean isOpaque() {
        if (revealHelper != null) {
            return revealHelper.e();
        }
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        revealHelper.h = drawable;
        // Invalidating the helper's view makes the new drawable appear on the next draw.
        revealHelper.c.invalidate();
    }

    @Override
    public void setCircularRevealScrimColor(int scrimColor) {
        revealHelper.f.setColor(scrimColor);
        revealHelper.c.invalidate();
    }

    @Override
    public void setRevealInfo(xb.d revealInfo) {
        this.revealHelper.b(revealInfo);
    }

    @Override
    public boolean c() {
        return super.isOpaque();
    }

    @Override
    public void a(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void a() {
        revealHelper.a();
    }

    @Override
    public void b() {
        revealHelper.b();
    }
}

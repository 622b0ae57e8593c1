/*
 * Image view that shows a TooltipDrawable built from a style resource and reads a margin size from
 * that same style.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TooltipIconView extends ImageView {
    public int layoutMargins;

    public TooltipIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 2131820950);
        // The two shorter constructors use fixed default and tooltip style resources; the
        // four-argument form lets callers pass their own tooltip style.
        applyTooltipStyle(context, 2131820945);
    }

    public TooltipIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTooltipStyle(context, 2131820945);
    }

    public TooltipIconView(Context context, AttributeSet attrs, int defStyleAttr, int tooltipStyleRes) {
        super(context, attrs, defStyleAttr);
        applyTooltipStyle(context, tooltipStyleRes);
    }

    public final void applyTooltipStyle(Context context, int tooltipStyleRes) {
        Drawable drawable = new TooltipDrawable(context, tooltipStyleRes);
        setImageDrawable(drawable);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                tooltipStyleRes, R.styleable.TooltipOverlay);
        // Index 0 of the TooltipOverlay attributes gives the margin in pixels, or 0 when the style
        // omits it. recycle must follow so the TypedArray can be reused.
        layoutMargins = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getLayoutMargins() {
        return layoutMargins;
    }
}

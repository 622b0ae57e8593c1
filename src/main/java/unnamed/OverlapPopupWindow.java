/*
 * Popup window that reads overlapAnchor and a background from styled attributes. From API 21 the
 * flag goes to the platform through ObjectUtils.setOverlapAnchor. On earlier levels it is kept in
 * a field, and both showAsDropDown overloads and update subtract the anchor's height from the
 * vertical offset. A 48-pixel anchor with yoff 0 is thus shown at -48, over the anchor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class OverlapPopupWindow extends PopupWindow {
    // before API 21 anchor overlap is emulated by shifting the vertical offset
    public static final boolean NEEDS_ANCHOR_FIX = Build.VERSION.SDK_INT < 21;

    /**
     * Only set and only read on API levels below 21.
     */
    public boolean overlapAnchor;

    public OverlapPopupWindow(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(
                context,
                attrs,
                defStyleAttr);
        // Both constructors read the attributes right after the platform constructor has run.
        initAttrs(context, attrs, defStyleAttr, 0);
    }

    public OverlapPopupWindow(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(
                context,
                attrs,
                defStyleAttr,
                defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Leaves the overlap setting untouched when the attribute is absent, but sets the background
     * on every call; the typed array is recycled at the end, so a is not read after it.
     */
    public final void initAttrs(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        final StyledAttributes a = StyledAttributes.obtainStyledAttributes(
                context,
                attrs,
                StyleableIds.PopupWindow,
                defStyleAttr,
                defStyleRes);

        if (a.hasValue(StyleableIds.PopupWindow_overlapAnchor)) {
            boolean overlapAnchor = a.getBoolean(
                    StyleableIds.PopupWindow_overlapAnchor,
                    false);
            if (NEEDS_ANCHOR_FIX) {
                this.overlapAnchor = overlapAnchor;
            } else {
                ObjectUtils.setOverlapAnchor(this, overlapAnchor);
            }
        }

        setBackgroundDrawable(a.getDrawable(
                StyleableIds.PopupWindow_android_popupBackground));
        a.typedArray.recycle();
    }

    @Override
    public void showAsDropDown(View container, int xoff, int yoff) {
        super.showAsDropDown(
                container,
                xoff,
                NEEDS_ANCHOR_FIX && overlapAnchor ?
                        yoff - container.getHeight() :
                        yoff);
    }

    @Override
    public void showAsDropDown(View container, int xoff, int yoff, int gravity) {
        super.showAsDropDown(
                container,
                xoff,
                NEEDS_ANCHOR_FIX && overlapAnchor ?
                        yoff - container.getHeight() :
                        yoff,
                gravity);
    }

    @Override
    public void update(View container, int x, int y, int width, int height) {
        super.update(
                container,
                x,
                NEEDS_ANCHOR_FIX && overlapAnchor ?
                        y - container.getHeight() :
                        y,
                width,
                height);
    }
}

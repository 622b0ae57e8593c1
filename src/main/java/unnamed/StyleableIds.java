package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class StyleableIds {
    public static final int[] PopupWindow = R.styleable.PopupWindow;
    public static final int PopupWindow_android_popupBackground = R.styleable.PopupWindow_android_popupBackground;
    public static final int PopupWindow_overlapAnchor = R.styleable.PopupWindow_overlapAnchor;

    private StyleableIds() {
    }
}

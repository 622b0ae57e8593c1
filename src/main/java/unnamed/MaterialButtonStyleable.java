/*
 * Re-exports the MaterialButton attribute indexes from the app's generated R class as constants,
 * so callers can read a MaterialButton's styled attributes without naming R; it holds no state and
 * cannot be instantiated.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class MaterialButtonStyleable {
    /**
     * Each value is an index into the attribute array obtained for MaterialButton, so it is read
     * with TypedArray getters, not used as a resource id.
     */
    public static final int MaterialButton_android_insetBottom = R.styleable.MaterialButton_android_insetBottom;
    public static final int MaterialButton_android_insetLeft = R.styleable.MaterialButton_android_insetLeft;
    public static final int MaterialButton_android_insetRight = R.styleable.MaterialButton_android_insetRight;
    public static final int MaterialButton_android_insetTop = R.styleable.MaterialButton_android_insetTop;
    public static final int MaterialButton_backgroundTint = R.styleable.MaterialButton_backgroundTint;
    public static final int MaterialButton_backgroundTintMode = R.styleable.MaterialButton_backgroundTintMode;
    public static final int MaterialButton_cornerRadius = R.styleable.MaterialButton_cornerRadius;
    public static final int MaterialButton_rippleColor = R.styleable.MaterialButton_rippleColor;
    public static final int MaterialButton_strokeColor = R.styleable.MaterialButton_strokeColor;
    public static final int MaterialButton_strokeWidth = R.styleable.MaterialButton_strokeWidth;

    private MaterialButtonStyleable() {
    }
}

/*
 * Re-exports generated styleable resources for three attribute sets: each int[] holds one set's
 * attribute ids, and each int is a position in that array.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class Styleable {
    /**
     * Circle_* values index the TypedArray obtained with this array, e.g.
     * getColor(Circle_borderColor, fallback).
     */
    public static final int[] Circle = R.styleable.Circle;
    public static final int Circle_borderColor = R.styleable.Circle_borderColor;
    public static final int Circle_borderWidth = R.styleable.Circle_borderWidth;
    public static final int Circle_fill = R.styleable.Circle_fill;
    public static final int Circle_showBorder = R.styleable.Circle_showBorder;
    public static final int[] Triangle = R.styleable.Triangle;
    public static final int Triangle_direction = R.styleable.Triangle_direction;
    public static final int Triangle_trColor = R.styleable.Triangle_trColor;
    /**
     * The android_background entry indexes a framework attribute listed inside this set.
     */
    public static final int[] ViewBackgroundHelper = R.styleable.ViewBackgroundHelper;
    public static final int ViewBackgroundHelper_android_background = R.styleable.ViewBackgroundHelper_android_background;
    public static final int ViewBackgroundHelper_backgroundTint = R.styleable.ViewBackgroundHelper_backgroundTint;
    public static final int ViewBackgroundHelper_backgroundTintMode = R.styleable.ViewBackgroundHelper_backgroundTintMode;

    private Styleable() {
    }
}

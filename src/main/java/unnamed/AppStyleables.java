/*
 * Re-exports the CropImageView styleable array and four of its attribute indexes from the app's R
 * class under this class name.
 */
package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class AppStyleables {
    public static final int[] CropImageView = R.styleable.CropImageView;
    /**
     * Each index below points into the CropImageView array, so it is valid only on a TypedArray
     * obtained with that array.
     */
    public static final int CropImageView_highlightColor = R.styleable.CropImageView_highlightColor;
    public static final int CropImageView_showCircle = R.styleable.CropImageView_showCircle;
    public static final int CropImageView_showHandles = R.styleable.CropImageView_showHandles;
    public static final int CropImageView_showThirds = R.styleable.CropImageView_showThirds;

    private AppStyleables() {
    }
}

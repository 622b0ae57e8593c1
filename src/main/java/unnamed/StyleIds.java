package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class StyleIds {
    public static final int[] OverlayImageFrame = R.styleable.OverlayImageFrame;

    private StyleIds() {
    }
}

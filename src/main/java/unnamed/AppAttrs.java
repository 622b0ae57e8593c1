package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class AppAttrs {
    public static final int cropImageStyle = R.attr.cropImageStyle;

    private AppAttrs() {
    }
}

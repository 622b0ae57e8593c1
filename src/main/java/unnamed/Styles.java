package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class Styles {
    public static final int defaultHeaderStyle = R.style.defaultHeaderStyle;

    private Styles() {
    }
}

package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class Attrs {
    public static final int editTextStyle = R.attr.editTextStyle;

    private Attrs() {
    }
}

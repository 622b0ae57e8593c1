package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class StyleAttrs {
    public static final int ratingBarStyle = R.attr.ratingBarStyle;
    public static final int stickyListHeadersListViewStyle = R.attr.stickyListHeadersListViewStyle;

    private StyleAttrs() {
    }
}

package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class Styleables {
    public static final int[] EpubReaderView = R.styleable.EpubReaderView;
    public static final int EpubReaderView_footerStyle = R.styleable.EpubReaderView_footerStyle;
    public static final int EpubReaderView_headerStyle = R.styleable.EpubReaderView_headerStyle;

    private Styleables() {
    }
}

package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class StringRes {
    public static final int page_sample_text_english = R.string.page_sample_text_english;
    public static final int page_sample_text_persian = R.string.page_sample_text_persian;

    private StringRes() {
    }
}

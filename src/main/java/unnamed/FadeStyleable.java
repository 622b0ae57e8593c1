package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class FadeStyleable {
    public static final int[] FADE = R.styleable.FADE;
    public static final int[] PatternPathMotion = R.styleable.PatternPathMotion;

    private FadeStyleable() {
    }
}

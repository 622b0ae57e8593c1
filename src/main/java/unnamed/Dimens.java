package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class Dimens {
    public static final int note_border = R.dimen.note_border;
    public static final int note_pointer_height = R.dimen.note_pointer_height;
    public static final int note_pointer_width = R.dimen.note_pointer_width;
    public static final int note_radius = R.dimen.note_radius;

    private Dimens() {
    }
}

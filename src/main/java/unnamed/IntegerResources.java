package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class IntegerResources {
    public static final int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;

    private IntegerResources() {
    }
}

package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class TransitionResources {
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_position = R.id.transition_position;

    private TransitionResources() {
    }
}

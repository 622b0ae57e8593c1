package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class TransitionIds {
    public static final int ghost_view = R.id.ghost_view;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int transition_transform = R.id.transition_transform;

    private TransitionIds() {
    }
}

package unnamed;

import ir.zennetro.mybook.R;

/**
 * Slice of R used by callers under this name.
 */
public final class AttrResources {
    public static final int state_liftable = R.attr.state_liftable;
    public static final int state_lifted = R.attr.state_lifted;

    private AttrResources() {
    }
}

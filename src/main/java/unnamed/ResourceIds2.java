package unnamed;

import ir.zennetro.mybook.R;

/**
 * String ids of the two generic request errors.
 */
public final class ResourceIds2 {
    public static final int network_error = R.string.str_network_error;
    public static final int server_error = R.string.server_error;
}

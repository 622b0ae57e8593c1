/*
 * Runnable that calls setLayerType(0, null) on host.b when run; 0 is View.LAYER_TYPE_NONE, so that
 * view's layer is dropped.
 */
package unnamed;

import android.support.v4.app.FragmentManagerImpl;

public class LayerTypeResetTask implements Runnable {
    public final FragmentManagerImpl.a host;

    public LayerTypeResetTask(FragmentManagerImpl.a listener) {
        this.host = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.host.b.setLayerType(0, null);
    }
}

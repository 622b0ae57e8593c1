/*
 * Window insets listener that ignores the view and returns whatever the host produces from the
 * incoming insets.
 */
package unnamed;

import android.view.View;

public class InsetsListener implements WindowInsetsListener {

    public final InsetsHost host;

    public InsetsListener(InsetsHost host) {
        this.host = host;
    }

    @Override
    public nj applyInsets(View view, nj insets) {
        return host.dispatchInsets(insets);
    }
}

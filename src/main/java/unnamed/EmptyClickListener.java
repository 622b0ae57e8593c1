/*
 * Implements View.OnClickListener; its onClick throws null, which raises a NullPointerException.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View obj) {
        throw null;
    }
}

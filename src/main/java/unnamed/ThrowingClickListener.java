/*
 * Every click throws a NullPointerException, because throw null raises one.
 */
package unnamed;

import android.view.View;

public final class ThrowingClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        throw null;
    }
}

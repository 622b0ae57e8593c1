/*
 * Each click throws a NullPointerException, since throwing null raises one.
 */
package unnamed;

import android.view.View;

public final class ThrowingClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        throw null;
    }
}

package unnamed;

import android.view.View;

/**
 * Click listener with no state whose handler never returns normally.
 */
public final class PlaceholderClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        throw null;
    }
}

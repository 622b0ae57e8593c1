package unnamed;

import android.view.View;

/**
 * Stateless View.OnClickListener that keeps no fields and takes no constructor arguments.
 */
public final class PlaceholderClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        throw null;
    }
}

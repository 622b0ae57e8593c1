package unnamed;

import android.view.View;

/**
 * Holds no state, so any view using this listener throws when clicked.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Throws a NullPointerException on every click.
        throw null;
    }

}

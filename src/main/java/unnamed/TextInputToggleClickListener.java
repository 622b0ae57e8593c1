/*
 * Click listener that calls a(false) on the given TextInputLayout on every click, whatever view
 * was clicked.
 */
package unnamed;

import android.support.design.widget.TextInputLayout;
import android.view.View;

public class TextInputToggleClickListener implements View.OnClickListener {
    public final TextInputLayout layout;

    public TextInputToggleClickListener(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        this.layout.a(false);
    }
}

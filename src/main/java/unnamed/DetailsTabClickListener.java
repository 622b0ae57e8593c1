/*
 * On any click, switches the book details adapter to tab index 0 through its static switchTab
 * helper.
 */
package unnamed;

import android.view.View;

public class DetailsTabClickListener implements View.OnClickListener {
    public final BookDetailsAdapter adapter;

    public DetailsTabClickListener(BookDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BookDetailsAdapter.switchTab(this.adapter, 0);
    }
}

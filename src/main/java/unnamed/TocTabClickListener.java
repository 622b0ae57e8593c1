package unnamed;

import android.view.View;

public class TocTabClickListener implements View.OnClickListener {
    public final BookDetailsAdapter adapter;

    public TocTabClickListener(BookDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Switches the adapter to the files (table of contents) tab, index 2.
        BookDetailsAdapter.switchTab(this.adapter, 2);
    }
}

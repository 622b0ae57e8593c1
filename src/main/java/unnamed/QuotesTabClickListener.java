package unnamed;

import android.view.View;

public class QuotesTabClickListener implements View.OnClickListener {
    public final BookDetailsAdapter adapter;

    public QuotesTabClickListener(BookDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Switches the adapter to the quotes tab, index 3.
        BookDetailsAdapter.switchTab(this.adapter, 3);
    }
}

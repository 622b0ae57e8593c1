package unnamed;

import android.view.View;

public class CommentsTabClickListener implements View.OnClickListener {
    public final BookDetailsAdapter adapter;

    public CommentsTabClickListener(BookDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Switches the adapter to the comments tab, index 1.
        BookDetailsAdapter.switchTab(this.adapter, 1);
    }
}

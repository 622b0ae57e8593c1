/*
 * Book view holder that refreshes the whole BookDetailsAdapter when its extras are bound and
 * ignores mode changes.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class NotifyDataListener extends BookViewHolder {
    public final BookDetailsAdapter adapter;

    public NotifyDataListener(BookDetailsAdapter bookDetailsAdapter, View view, MainActivity mainActivity, BookWrapper bookWrapper, boolean showAll) {
        super(view, mainActivity, bookWrapper, showAll);
        this.adapter = bookDetailsAdapter;
    }

    @Override
    public void bindExtras() {
        // notifyDataSetChanged rebinds every item of the adapter, not just this holder.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void setMode(int mode) {
    }
}

package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;

/**
 * Tap on a generic (non-book) item of a books list: the item carries only text, so its title is
 * searched for. The activity must be a MainActivity.
 */
public class GenericItemClickListener implements View.OnClickListener {
    public final BooksBoxAdapter adapter;
    public final BookCoverInfo info;

    public GenericItemClickListener(BooksBoxAdapter adapter, BookCoverInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        String title = info.infoItem.rightTitle != null ? info.infoItem.rightTitle : info.infoItem.leftTitle;
        if (AppUtils.isNullOrEmpty(title))
            return;
        FilterListWrapper filters = new FilterListWrapper();
        filters.addOrUpdateQueryFilter(title);
        ((MainActivity) adapter.activity).openFilter(filters, 0);
    }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

/**
 * The row adapter of a BaseListFragment: item views and view types come from the fragment.
 */
public class SectionDataSource<Item> extends QuoteListProvider<Item> {
    public final BaseListFragment<Item> fragment;

    public SectionDataSource(BaseListFragment<Item> fragment, Context context, List<ItemLayoutInfo> sections, int selectedIndex) {
        super(context, sections, selectedIndex);
        this.fragment = fragment;
    }

    @Override
    public View getItemView(Item item, View convertView, int position, int viewType, ViewGroup parent) {
        return fragment.getView(item, convertView, position, viewType, parent);
    }

    @Override
    public int getItemType(Item item) {
        return fragment.getItemViewType(item);
    }

    /**
     * Keeps the item that was at the top of the list in view when the items per row change.
     */
    @Override
    public void onPageChanged(int oldColumns, int newColumns) {
        ListView list = fragment.listView;
        if (oldColumns == newColumns || list == null || previousRowStarts.isEmpty())
            return;
        int row = list.getFirstVisiblePosition() - list.getHeaderViewsCount();
        if (row < 0 || row >= previousRowStarts.size())
            return;
        int item = previousRowStarts.get(row);
        list.setSelection(list.getHeaderViewsCount() + findRow(rowStarts, item));
    }
}

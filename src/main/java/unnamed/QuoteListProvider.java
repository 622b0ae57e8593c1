package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Items laid out in list rows. The selected section (the ItemLayoutInfo whose rawValue equals
 * selectedIndex) decides how many items of its view type share a row at the current screen width;
 * items of any other view type take a row each.
 */
public abstract class QuoteListProvider<Item> extends BaseAdapter implements ItemListAdapter<Item> {
    /** Row view types the list can recycle; further kinds of rows are not recycled. */
    public static final int ROW_TYPES = 24;

    public Context context;
    public List<ItemLayoutInfo> sections;
    public int selectedIndex;
    /** Items per row of the selected section at the current width. */
    public int currentPage = 1;
    public int widthDp;
    public List<Item> items = new ArrayList<>();
    /** Index of the first item of each row, and the rows before the last width change. */
    public ArrayList<Integer> rowStarts = new ArrayList<>();
    public ArrayList<Integer> previousRowStarts = new ArrayList<>();
    public HashMap<String, Integer> rowTypes = new HashMap<>();

    public QuoteListProvider(Context context, List<ItemLayoutInfo> sections, int selectedIndex) {
        this.context = context;
        this.sections = sections;
        this.selectedIndex = selectedIndex;
        applyScreenWidth(ViewUtils.getScreenWidthDp(context));
    }

    /** Builds the view of one item; convertView is an earlier view of the same view type. */
    public abstract View getItemView(Item item, View convertView, int position, int viewType, ViewGroup parent);

    /** View type of an item; items of the selected section's type are put side by side. */
    public int getItemType(Item item) {
        ItemLayoutInfo section = getSelectedSection();
        return section == null ? 0 : section.mRawValue;
    }

    /** Called after the column count changed from oldColumns to newColumns. */
    public void onPageChanged(int oldColumns, int newColumns) {
    }

    public ItemLayoutInfo getSelectedSection() {
        if (sections == null || sections.isEmpty())
            return null;
        for (ItemLayoutInfo section : sections) {
            if (section.mRawValue == selectedIndex)
                return section;
        }
        return sections.get(0);
    }

    public void setSections(List<ItemLayoutInfo> sections) {
        this.sections = sections;
        applyScreenWidth(widthDp);
    }

    /** Works out the items per row for a screen widthDp wide. */
    public void applyScreenWidth(int widthDp) {
        this.widthDp = widthDp;
        ItemLayoutInfo section = getSelectedSection();
        // A section without an item width (mMinValue 0) is a plain one-column list.
        currentPage = (section == null || section.mMinValue <= 0) ? 1 : Math.max(1, section.mapValue(widthDp));
        previousRowStarts = rowStarts;
        rebuildRows();
    }

    /** Appends a page of items. */
    public void setItems(List<Item> page) {
        items.addAll(page);
        notifyDataSetChanged();
    }

    public void addItem(Item item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(Item item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final boolean isGrouped(int viewType) {
        ItemLayoutInfo section = getSelectedSection();
        return section != null && section.mRawValue == viewType && currentPage > 1;
    }

    public final void rebuildRows() {
        rowStarts = new ArrayList<>();
        int i = 0;
        while (i < items.size()) {
            rowStarts.add(i);
            int type = getItemType(items.get(i));
            int end = i + 1;
            if (isGrouped(type)) {
                while (end < items.size() && end - i < currentPage && getItemType(items.get(end)) == type)
                    end++;
            }
            i = end;
        }
    }

    /** The row that holds the item at itemIndex in the given row starts. */
    public static int findRow(List<Integer> starts, int itemIndex) {
        int row = 0;
        while (row + 1 < starts.size() && starts.get(row + 1) <= itemIndex)
            row++;
        return row;
    }

    public final int getRowEnd(int row) {
        return row + 1 < rowStarts.size() ? rowStarts.get(row + 1) : items.size();
    }

    @Override
    public void notifyDataSetChanged() {
        rebuildRows();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rowStarts.size();
    }

    /** The first item of the row. */
    @Override
    public Object getItem(int position) {
        return items.get(rowStarts.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ROW_TYPES;
    }

    @Override
    public int getItemViewType(int position) {
        int type = getItemType(items.get(rowStarts.get(position)));
        // Side-by-side rows and single items of the same type recycle different views.
        String key = (isGrouped(type) ? "row:" : "item:") + type;
        Integer rowType = rowTypes.get(key);
        if (rowType == null) {
            if (rowTypes.size() >= ROW_TYPES)
                return AdapterView.ITEM_VIEW_TYPE_IGNORE;
            rowType = rowTypes.size();
            rowTypes.put(key, rowType);
        }
        return rowType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int start = rowStarts.get(position);
        int type = getItemType(items.get(start));
        if (!isGrouped(type))
            return getItemView(items.get(start), convertView, start, type, parent);

        ItemLayoutInfo section = getSelectedSection();
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
        }
        int gap = section.getStartPx(context);
        int vertical = section.getEndPx(context);
        int end = getRowEnd(position);
        // Cells keep their order; the list's layout direction decides which side the first is on.
        for (int column = 0; column < currentPage; column++) {
            View old = column < row.getChildCount() ? row.getChildAt(column) : null;
            if (start + column < end) {
                View cell = getItemView(items.get(start + column), old, start + column, type, row);
                if (cell != old) {
                    if (old != null)
                        row.removeViewAt(column);
                    row.addView(cell, column);
                }
                cell.setVisibility(View.VISIBLE);
            } else if (old != null) {
                old.setVisibility(View.INVISIBLE);
            }
            View cell = row.getChildAt(column);
            if (cell != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                params.setMargins(gap / 2, vertical, gap / 2, vertical);
                cell.setLayoutParams(params);
            }
        }
        while (row.getChildCount() > currentPage)
            row.removeViewAt(row.getChildCount() - 1);
        row.setPadding(gap / 2, 0, gap / 2, 0);
        return row;
    }
}

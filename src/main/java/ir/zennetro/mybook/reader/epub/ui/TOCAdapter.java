/*
 * Shows a table-of-contents tree as a flat, expandable list. visibleItems holds the rows now
 * shown, with each expanded item's children placed right after it, and depth alone marks where a
 * subtree ends. The constructor zeroes cached page numbers, shows the top-level items and expands
 * the ancestors of currentItem so that it is visible. getView binds each row, indents it by depth
 * and fills in page numbers lazily. The static helpers let other classes, such as the row click
 * listeners, expand, collapse or query an item at its row position.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.Stack;

import ir.zennetro.mybook.R;
import unnamed.TocItemClickListener;
import unnamed.ExpandClickListener;
import unnamed.TocItemClickListener2;
import unnamed.ViewUtils;
import unnamed.PersianDigits;
import unnamed.HighlightSource;
import unnamed.HighlightTheme;
import unnamed.HighlightList;
import unnamed.TocItem;

public class TOCAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * Rows in display order; a row's subtree is the run of following rows with greater depth,
     * which removeChildren and hasExpandedChildren rely on.
     */
    public final ArrayList<TocItem> visibleItems;
    public ArrayList<TocItem> items;
    public final TocItem currentItem;
    public HighlightSource pageNumberProvider;
    /**
     * True when no top-level item has children; leaf rows then drop the expand icon instead of
     * reserving its space.
     */
    public boolean noChildren;
    public boolean rtl = true;

    public Typeface typeface;
    public HighlightList<TocItem> itemListener;
    public HighlightTheme themeProvider;

    public TOCAdapter(Activity activity, ArrayList<TocItem> items,
                      TocItem currentItem, Typeface typeface, HighlightList<TocItem> itemListener,
                      HighlightSource pageNumberProvider, HighlightTheme themeProvider, boolean rtl) {
        this.activity = activity;
        this.currentItem = currentItem;
        this.pageNumberProvider = pageNumberProvider;
        this.visibleItems = new ArrayList<TocItem>();
        this.itemListener = itemListener;
        this.themeProvider = themeProvider;
        this.rtl = rtl;

        this.items = items;
        noChildren = true;
        for (TocItem item : this.items) {
            // Zeroing page numbers across each subtree makes getView ask pageNumberProvider afresh
            // for every item this adapter shows.
            clearPageNumbers(item);
            visibleItems.add(item);

            if (item.children.size() > 0) {
                noChildren = false;
            }
        }

        if (currentItem != null) {
            int i = indexOfItem(currentItem);
            // expanding all necessary items for current item to be visible
            Stack<TocItem> stack = new Stack<TocItem>();
            TocItem tmpItem = currentItem;
            // Walks up from currentItem, stacking ancestors until one is already a row. Example: a
            // depth-2 item under a depth-1 item under a visible top-level item pushes the depth-1
            // parent (not found), then the top-level one (found).
            while (i == -1 && tmpItem != null) {
                tmpItem = tmpItem.parent;
                stack.push(tmpItem);
                i = indexOfItem(stack.peek());
            }
            // Popping expands from the visible ancestor downward, so each parent row exists before
            // its children go in; in the example the top-level item's children come first, then
            // the depth-1 item's, which include currentItem.
            while (!stack.isEmpty()) {
                TocItem item = stack.pop();
                i = indexOfItem(item);
                insertChildren(item, i);
            }
        }

        inflater = LayoutInflater.from(activity);
        this.typeface = typeface;
    }

    // Static accessors used by the click listeners and the view holder.
    public static HighlightList getItemListener(TOCAdapter adapter) {
        return adapter.itemListener;
    }

    public static void collapse(TOCAdapter adapter, TocItem item, int pos) {
        adapter.removeChildren(item, pos);
    }

    public static void expand(TOCAdapter adapter, TocItem item, int pos) {
        adapter.insertChildren(item, pos);
    }

    public static boolean isRtl(TOCAdapter adapter) {
        return adapter.rtl;
    }

    public static boolean isExpanded(TOCAdapter adapter, TocItem item, int pos) {
        return adapter.hasExpandedChildren(item, pos);
    }

    public static Activity getActivity(TOCAdapter adapter) {
        return adapter.activity;
    }

    public static HighlightTheme getThemeProvider(TOCAdapter adapter) {
        return adapter.themeProvider;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int pos) {
        return visibleItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are row positions, so they shift whenever rows are inserted or removed.
        return pos;
    }

    public LayoutInflater inflater;

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows carry their holder as the tag, so typeface and theme setup run only when a
        // row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            if (rtl)
                convertView = inflater.inflate(R.layout.plans_list_item, parent, false);
            else
                convertView = inflater.inflate(R.layout.plans_list_item_ltr, parent, false);

            holder = new ViewHolder(convertView);
            holder.title.setTypeface(typeface);
            holder.pageNo.setTypeface(typeface);
            holder.pageNo.setTypeface(typeface);
            convertView.setTag(holder);

        }

        final TocItem item = visibleItems.get(pos);

        // Depth -1 rows get no indent and a fixed 20dp inset on the title and selection label;
        // other rows are indented 5dp plus 20dp per level, so depth 2 gives 45dp.
        if (item.depth == -1) {
            convertView.setPadding(0, 0, 0, 0);
            holder.linearTitle.setPadding(ViewUtils.dpToPx(20, activity), 0, ViewUtils.dpToPx(20, activity), 0);
            holder.paddingParams.width = 0;

            holder.selectedLabelParams.setMargins(ViewUtils.dpToPx(20, activity), 0, ViewUtils.dpToPx(20, activity), 0);
        } else {
            holder.paddingParams.width = ViewUtils.dpToPx(5, activity)
                    + (ViewUtils.dpToPx(20, activity) * item.depth);
            holder.linearTitle.setPadding(0, 0, 0, 0);
            holder.selectedLabelParams.setMargins(0, 0, 0, 0);
        }
        // The spacer's layout params were changed in place, so a layout pass is requested for the
        // new width to apply.
        holder.viewPadding.requestLayout();

        // Only the first row sharing currentItem's content URL shows the selection label.
        if (pos == getSelectedIndex())
            holder.selectedLabel.setVisibility(View.VISIBLE);
        else
            holder.selectedLabel.setVisibility(View.GONE);

        convertView.setOnClickListener(new TocItemClickListener(this, item));

        holder.imgExpand.setOnClickListener(new ExpandClickListener(this, item, pos));

        // Rotation 270 marks an expanded parent, judged by whether the next row is deeper.
        if (item.children != null && item.children.size() > 0) {
            if (hasExpandedChildren(item, pos))
                holder.imgExpand.setRotation(270);
            else
                holder.imgExpand.setRotation(0);

            holder.viewPadding.setVisibility(View.VISIBLE);
            holder.imgExpand.setVisibility(View.VISIBLE);
        } else {
            holder.viewPadding.setVisibility(View.INVISIBLE);

            // Leaf rows keep an invisible icon to stay aligned with parent rows, unless the list
            // has no parents at all.
            if (noChildren)
                holder.imgExpand.setVisibility(View.GONE);
            else
                holder.imgExpand.setVisibility(View.INVISIBLE);
        }

        holder.title.setText(item.title);

        // Zero means not computed yet; the provider's answer is cached in the item, so later binds
        // reuse it.
        if (item.pageNo == 0 && pageNumberProvider != null) {
            item.pageNo = pageNumberProvider.getTocPosition(item);
        }

        // Rows for that content file show the disabled title color and no page number.
        if (item.contentUrl.equalsIgnoreCase("not_purchased_sections.xhtml")) {
            holder.pageNo.setVisibility(View.INVISIBLE);
            holder.title.setTextColor(themeProvider.getDisabledTitleColor(activity));
        } else {
            holder.pageNo.setVisibility(View.VISIBLE);
            holder.title.setTextColor(themeProvider.getTitleColor(activity));

            int pageNo = item.pageNo;
            // RTL rows format the number with PersianDigits.format; LTR rows use plain decimal
            // digits.
            if (rtl)
                holder.pageNo.setText(PersianDigits.format(pageNo));
            else
                holder.pageNo.setText(String.valueOf(pageNo));
        }

        return convertView;
    }

    /**
     * Removes the visible subtree under the row at pos by deleting the next row while it is deeper
     * than item, recursing first so each child's descendants go too. Example: depth 0 on row 3,
     * then depths 1, 2 and 0 on rows 4 to 6, removes rows 4 and 5 only.
     */
    public final void removeChildren(TocItem item, int pos) {
        if (pos == -1)
            return;

        int i = pos + 1;
        while (i < visibleItems.size() && visibleItems.get(i).depth > item.depth) {
            TocItem child = visibleItems.get(i);
            int position = indexOfItem(child);
            removeChildren(child, position);
            visibleItems.remove(i);
        }
    }

    /**
     * Inserts only the direct children, in order, right after pos; grandchildren stay hidden until
     * their own parent is expanded. Call it only on a collapsed item, because the children are
     * inserted without checking for existing rows.
     */
    public final void insertChildren(TocItem item, int pos) {
        if (pos == -1)
            return;

        int index = pos + 1;
        ArrayList<TocItem> children = item.children;
        for (int i = 0; i < children.size(); i++) {
            visibleItems.add(index, children.get(i));
            index++;
        }
    }

    /**
     * An item counts as expanded when the row after it is deeper; the last row and pos -1 never
     * do. Example: depth 0 on row 3 followed by depth 1 on row 4 gives true.
     */
    public final boolean hasExpandedChildren(TocItem parent, int pos) {
        if (pos == -1)
            return false;
        if (pos == visibleItems.size() - 1)
            return false;
        return visibleItems.get(pos + 1).depth > parent.depth;
    }

    public final void clearPageNumbers(TocItem item) {
        item.pageNo = 0;
        for (TocItem child : item.children) {
            clearPageNumbers(child);
        }
    }

    /**
     * Matches by content URL and depth rather than by reference; returns -1 when no visible row
     * matches.
     */
    public final int indexOfItem(TocItem item) {
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).contentUrl.equals(item.contentUrl)
                    && visibleItems.get(i).depth == item.depth)
                return i;
        }
        return -1;
    }

    /**
     * Matches on content URL alone and returns the first such row, or -1 when there is no current
     * item or no visible row with its URL.
     */
    public int getSelectedIndex() {
        if (currentItem == null)
            return -1;
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).contentUrl.equals(currentItem.contentUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caches the row's views and the layout params that getView resizes; as an inner class it
     * reads the adapter's theme, activity and direction.
     */
    public class ViewHolder {
        @InjectView(R.id.linearTitle)
        @Optional
        public LinearLayout linearTitle;
        @InjectView(R.id.text1)
        @Optional
        public TextView title;
        @InjectView(R.id.imgPage)
        @Optional
        public TextView pageNo;
        @InjectView(R.id.topView)
        @Optional
        public View divider;
        @InjectView(R.id.selectedLabel)
        @Optional
        public ImageView selectedLabel;
        @InjectView(R.id.imgExpand)
        @Optional
        public ImageView imgExpand;
        @InjectView(R.id.viewPadding)
        @Optional
        public View viewPadding;


        public ViewGroup.LayoutParams paddingParams;
        public RelativeLayout.LayoutParams selectedLabelParams;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            title.setTextColor(themeProvider.getTitleColor(activity));
            pageNo.setTextColor(themeProvider.getPageNoColor(activity));
            view.setBackgroundDrawable(themeProvider.getItemBackground(activity));

            // Kept so getView can change the spacer width and label margins directly; the cast
            // requires the selection label to sit in a RelativeLayout in both row layouts.
            paddingParams =  viewPadding.getLayoutParams();
            selectedLabelParams = (RelativeLayout.LayoutParams) selectedLabel.getLayoutParams();
            imgExpand.setBackgroundDrawable(themeProvider.getExpandBackground(activity));
            divider.setBackgroundColor(themeProvider.getDividerColor(activity));

            if (rtl)
                imgExpand.setRotationY(0);
            else
                imgExpand.setRotationY(180);

            // Taps on the indent spacer go to a separate listener that gets both this holder and
            // the adapter.
            viewPadding.setOnClickListener(new TocItemClickListener2(this, TOCAdapter.this));
        }
    }

}

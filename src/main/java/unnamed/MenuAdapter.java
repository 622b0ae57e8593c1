package unnamed;

import android.support.v7.view.menu.ListMenuItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public int excludedIndex = -1;
    public final boolean fromMenu;
    public final int itemLayout;
    public final LayoutInflater inflater;
    public Kl menu;

    public MenuAdapter(Kl menu, LayoutInflater inflater, boolean fromMenu, int itemLayout) {
        this.fromMenu = fromMenu;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        this.updateExcludedIndex();
    }

    /**
     * Stores the index of menu.y in menu.k, matched by reference, or -1 when menu.y is null or
     * absent. menu.a() runs before k is read.
     */
    public void updateExcludedIndex() {
        Ol expandedItem = this.menu.y;
        if(expandedItem != null) {
            this.menu.a();
            ArrayList itemsList = this.menu.k;
            int count = itemsList.size();

            for(int i = 0; i < count; ++i) {
                Ol item = (Ol)itemsList.get(i);
                if(item == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }

        this.excludedIndex = -1;
    }

    public int getCount() {
        ArrayList items;
        if(this.fromMenu) {
            this.menu.a();
            items = this.menu.k;
        } else {
            items = this.menu.d();
        }

        // One slot fewer while an item is excluded: 5 items with excludedIndex 2 give a count of
        // 4.
        return this.excludedIndex < 0?items.size():items.size() - 1;
    }

    public Ol getItem(int position) {
        ArrayList items;
        if(this.fromMenu) {
            this.menu.a();
            items = this.menu.k;
        } else {
            items = this.menu.d();
        }

        // Positions at or past the excluded index shift up by one. With excludedIndex 2, position
        // 2 returns item 3 and position 1 returns item 1.
        return (Ol)items.get(this.excludedIndex >= 0 && position >= this.excludedIndex?position + 1:position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, parent, false);
        }

        int groupId = this.getItem(position).b;
        // A divider appears only when menu.e() is true and b differs from the previous row's. Row
        // 0 compares with itself and never gets one.
        int groupIdPos = position - 1;
        int groupIdLast = groupIdPos >= 0?this.getItem(groupIdPos).b:groupId;
        ListMenuItemView menuView = (ListMenuItemView)convertView;
        menuView.setGroupDividerEnabled(this.menu.e() && groupId != groupIdLast);
        Vl.a listItem = (Vl.a)convertView;
        if(this.forceShowIcon) {
            ((ListMenuItemView)listItem).setForceShowIcon(true);
        }

        listItem.a(this.getItem(position), 0);
        return convertView;
    }

    public void notifyDataSetChanged() {
        // Recomputed before notifying, so getCount and getItem see the current menu.
        this.updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}

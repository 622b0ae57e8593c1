/*
 * Menu that keeps its items sorted by a computed ordering when submenus are added.
 */
package unnamed;

import android.content.Context;
import android.view.ContextMenu;
import android.view.SubMenu;

import java.util.ArrayList;

public class OrderedMenuBuilder extends BaseMenu {
    public OrderedMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
        // The top 16 bits of the order hold the category; a negative order shifts to a negative
        // category and is rejected.
        int i4 = (-65536 & i3) >> 16;
        if (i4 < 0 || i4 >= CATEGORY_TO_ORDER.length) {
            throw new IllegalArgumentException("order does not contain a valid category.");
        }
        // Example: an order with category 1 and low bits 5 becomes CATEGORY_TO_ORDER[1] shifted
        // left 16, OR 5.
        int ordering = CATEGORY_TO_ORDER[i4] << 16 | (i3 & 65535);
        MenuEntry item = new MenuEntry(this, i, i2, i3, ordering, charSequence, this.defaultShowAsAction);
        ContextMenu.ContextMenuInfo menuInfo = this.currentMenuInfo;
        if (menuInfo != null) {
            item.menuInfo = menuInfo;
        }
        ArrayList<MenuEntry> items = this.items;
        // Insert after the last item whose ordering does not exceed the new one
        int index = items.size();
        int insertIndex;
        while (true) {
            // An empty list, or one where every item sorts later, puts the new item first.
            if (--index < 0) {
                insertIndex = 0;
                break;
            }
            // An equal ordering inserts after the existing item, so ties keep the order they were
            // added in; [1,3,7] plus 3 goes at index 2.
            if (items.get(index).ordering <= ordering) {
                insertIndex = index + 1;
                break;
            }
        }
        items.add(insertIndex, item);
        // Notifies the menu after the insert so that its views see the new item.
        onItemsChanged(true);
        SubMenuBase obSubMenu = new EntrySubMenu(this.context, this, item);
        item.subMenu = obSubMenu;
        obSubMenu.setHeaderTitle(item.title);
        return obSubMenu;
    }
}

/*
 * Menu for a bottom navigation bar that caps added items at five and rejects submenus. Adding an
 * item first splits the order into a category in the upper 16 bits and a position in the lower 16.
 * It then replaces the category with its Kl.a entry to form a sort key. Finally it inserts the
 * item so that the list stays sorted by that key.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

public final class BottomNavigationMenu extends Kl {
    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem a(int group, int id, int categoryOrder, CharSequence title) {
        MenuItem menuItem;
        // The limit is checked before any change, so a sixth add throws without touching the list.
        if (size() + 1 <= 5) {
            i();
            // Example: categoryOrder 0x00020007 gives category 2. The ordering below then keeps 7
            // in the low bits and puts Kl.a[2] in the high bits.
            int category = (-65536 & categoryOrder) >> 16;
            // The shift is arithmetic, so a categoryOrder with its top bit set yields a negative
            // category and is rejected.
            if (category < 0 || category >= Kl.a.length) {
                throw new IllegalArgumentException("order does not contain a valid category.");
            }
            int ordering = (categoryOrder & 65535) | (Kl.a[category] << 16);
            Ol ol = new Ol(this, group, id, categoryOrder, ordering, title, this.m);
            if (this.n != null) {
                ol.E = this.n;
            }
            // Insert after the last item whose ordering is not greater than the new one
            ArrayList<Ol> arrayList = this.g;
            int size = arrayList.size();
            // The walk goes backwards from the end and stops at -1 when every item sorts after the
            // new one, which inserts it at index 0. Items with an equal ordering stay ahead of the
            // new item.
            do {
                size--;
                if (size < 0) {
                    break;
                }
            } while (arrayList.get(size).d > ordering);
            arrayList.add(size + 1, ol);
            b(true);
            ol.c(true);
            h();
            menuItem = ol;
        } else {
            throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        return menuItem;
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}

/*
 * Removes each listed item from its owner, empties the list, then drops the list from the owner's
 * pending lists.
 */
package unnamed;

import java.util.ArrayList;

public class ListClearRunnable implements Runnable {

    public final ArrayList items;
    public final ItemOwner owner;

    public ListClearRunnable(ItemOwner itemOwner, ArrayList list) {
        this.owner = itemOwner;
        this.items = list;
    }

    @Override
    public void run() {
        for (ItemOwner.Item item : (ArrayList<ItemOwner.Item>) this.items) {
            this.owner.removeItem(item);
        }
        // The list is cleared after the loop, because changing it during the for-each would throw.
        this.items.clear();
        this.owner.pendingItems.remove(this.items);
    }
}
